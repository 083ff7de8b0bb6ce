// Stand-in for the AMap 3D map SDK: not rebuilt (a renderer); a marker kept by AMap (position, icons, data).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;

public final class Marker {
    private static int nextId;

    private final String id = "Marker" + (nextId++);
    private final Collection<Marker> owner;
    private LatLng position;
    private final ArrayList<BitmapDescriptor> icons;
    private String title;
    private String snippet;
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private Object object;

    /** Made by AMap.addMarker, which passes the collection the marker removes itself from. */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        position = options.getPosition();
        icons = new ArrayList<>(options.getIcons());
        title = options.getTitle();
        snippet = options.getSnippet();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        // The draggable option is not copied here, while a real SDK marker keeps it and can be
        // dragged by the user.
        visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        icons.clear();
        if (icon != null) {
            icons.add(icon);
        }
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Only drops the marker from the owner collection, whereas the real SDK also takes it off the
     * drawn map.
     */
    public void remove() {
        owner.remove(this);
    }
}
