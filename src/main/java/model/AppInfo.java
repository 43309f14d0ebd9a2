/*
 * Holds one offered app's name, description, package id and icon resource id; the constructor sets
 * all four fields and each getter returns one of them with no other logic.
 */
package model;

/**
 * An app offered on the more-apps screen.
 */
public class AppInfo {

    String appName;
    String description;
    String packageId;
    int iconResId;

    public AppInfo(String appName, String description, String packageId, int iconResId) {
        this.appName = appName;
        this.description = description;
        this.packageId = packageId;
        this.iconResId = iconResId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
