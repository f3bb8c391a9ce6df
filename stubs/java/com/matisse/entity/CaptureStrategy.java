// Stand-in for Matisse's CaptureStrategy (com.matisse.entity), which no registry here serves. Written
// from this project's callers: CaptureStrategy(isPublic, authority). Photos taken go to the app's
// external Pictures dir when isPublic (visible to the user over USB), else to its private files dir;
// they are shared with the camera app through the FileProvider with this authority.
package com.matisse.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
