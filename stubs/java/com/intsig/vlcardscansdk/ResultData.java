// Stand-in for the Intsig vehicle-licence OCR SDK result (com.intsig.vlcardscansdk.ResultData), which
// no registry here serves. There is no OCR engine here, so nothing is ever recognised and no scan
// makes one; the code only names the type.
package com.intsig.vlcardscansdk;

import java.io.Serializable;

public class ResultData implements Serializable {
}
