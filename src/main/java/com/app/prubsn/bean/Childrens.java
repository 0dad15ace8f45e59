/*
 * Wraps one item of any type with a string tag for its type and a distance, and compare orders
 * such wrappers nearest first. Parent groups a list of these under a title.
 */
package com.app.prubsn.bean;

import java.util.Comparator;

public class Childrens implements Comparator<Childrens>, Comparable<Childrens> {
    Object child;
    String childType;
    /**
     * Defaults to Float.MAX_VALUE, so a wrapper whose distance was never set sorts after all
     * others under compare; dist is kept apart and compare ignores it.
     */
    public double distance = Float.MAX_VALUE;
    public int dist;

    public Object getChild() {
        return child;
    }

    public void setChild(Object child) {
        this.child = child;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public int compareTo(Childrens another) {
        return 0;
    }

    @Override
    public int compare(Childrens lhs, Childrens rhs) {
        if (lhs.distance < rhs.distance) {
            return -1;
        } else if (lhs.distance > rhs.distance) {
            return 1;
        } else
            return 0;
    }
}
