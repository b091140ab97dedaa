package com.cydelor.model;

/**
 * The newest app version offered for update and where to download it.
 */
public final class AppVersionInfo {
    public final String link;
    public final String new_version;
    public final int new_version_code;

    public AppVersionInfo(String link, String new_version, int new_version_code) {
        this.link = link;
        this.new_version = new_version;
        this.new_version_code = new_version_code;
    }
}
