/*
 * Exposes the maps-receive permission name as a nested string constant.
 */
package com.app.prubsn;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.app.prubsn.permission.MAPS_RECEIVE";
    }
}
