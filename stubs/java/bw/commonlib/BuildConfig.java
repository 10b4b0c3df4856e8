package bw.commonlib;

/**
 * Stands in for the BuildConfig that Gradle generates for the base library module (bw.commonlib,
 * the com.belrovio framework), which no registry serves. Release build values.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
