/*
 * Lists map points of interest with name, city, address and a distance. For each POI that has a
 * location, the reference point is the last location from LocationService, or the LatLng given to
 * the constructor when that is null. The distance comes from DistanceUtil and is shown in meters
 * below 1000 and in kilometers otherwise. The reference coordinates live in fields that every
 * getView call overwrites, so they hold only the values used for the last bound row.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.utils.DistanceUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PoiAdapter extends BaseAdapter {
    List<PoiInfo> listPoi = null;
    Context context;
    /**
     * Public, and replaced with LocationService.getLastLocation() whenever a row with a POI
     * location is bound, so it can become null after binding.
     */
    public BDLocation location = new BDLocation();
    private DistanceUtil distanceUtil = new DistanceUtil();
    private LatLng currentLatLng = null;
    /**
     * Working storage for the reference point of the most recent distance calculation, rewritten
     * by getView for each row that has a location.
     */
    double latitude ;
    double longitude ;


    public PoiAdapter(Context context, List<PoiInfo> listPoi, LatLng latLng) {

        this.listPoi = listPoi;
        this.context = context;
        this.currentLatLng=latLng;

    }

    @Override
    public int getCount() {
        return listPoi.size();
    }

    @Override
    public Object getItem(int position) {

        return listPoi.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_list_item, null);

            holder = new ViewHolder();
            holder.poi_address=convertView.findViewById(R.id.poi_address);
            holder.distance=convertView.findViewById(R.id.distance);
            holder.poi_city=convertView.findViewById(R.id.poi_city);
            holder.poi_name=convertView.findViewById(R.id.poi_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Address, city and name are written when they are non-null and non-empty, and cleared otherwise.
        if(listPoi.get(position).address!=null&&!listPoi.get(position).address.equals("")) {
            holder.poi_address.setText(listPoi.get(position).address.toString());
        } else {
            holder.poi_address.setText("");
        }
        if(listPoi.get(position).city!=null&&!listPoi.get(position).city.equals("")) {
            holder.poi_city.setText(listPoi.get(position).city.toString());
        } else {
            holder.poi_city.setText("");
        }
        if(listPoi.get(position).name!=null&&!listPoi.get(position).name.equals("")) {
            holder.poi_name.setText(listPoi.get(position).name.toString());
        } else {
            holder.poi_name.setText("");
        }
        // A POI without a location gets an empty distance text.
        if(listPoi.get(position).location!=null) {
             location = LocationService.getLastLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                // Falls back to the LatLng passed to the constructor; if that was null, this line
                // throws NullPointerException.
                latitude=currentLatLng.latitude;
                longitude=currentLatLng.longitude;
            }

            double poiLatitude=listPoi.get(position).location.latitude;
            double poiLongitude=listPoi.get(position).location.longitude;

            // DistanceUtil takes longitude before latitude for both points, POI first and
            // reference point second; the display below treats the result as meters.
            double distance=  distanceUtil.GetShortDistance(poiLongitude,poiLatitude,longitude,latitude);

            // Pattern "0" rounds to a whole number using DecimalFormat's default half-even
            // rounding, so 850.4 gives 850 and shows as 850M.
            DecimalFormat df = new DecimalFormat("0");
            int  distance1=Integer.parseInt(  df.format(distance));

            // The meter/kilometer choice uses the rounded value, but the kilometer text uses the
            // raw distance. 1534.7 divides to about 1.5347 and shows as 1.53KM. 999.6 rounds to
            // 1000, takes this branch and shows as 0.99KM.
            if (distance1<1000){
                holder.distance.setText(distance1+"M");
            } else{
                String distanceString = "" + distance/1000;
                // Counts the digits after the decimal point. More than two are cut, not rounded,
                // to two; 2000 gives "2.0", which is kept as 2.0KM.
                if(distanceString.length()-1-distanceString.toString().indexOf(".")>2)
                {
                    distanceString = distanceString.subSequence(0, distanceString.toString().indexOf(".") + 3)+"";
                }
                holder.distance.setText(distanceString+"KM");
            }

        } else {
            holder.distance.setText("");
        }
        return convertView;
    }



    /**
     * Views of one POI row, looked up once and reused through the row's tag.
     */
    class ViewHolder {
        TextView poi_address;
        TextView distance;
        TextView poi_city;
        TextView poi_name;
    }


}
