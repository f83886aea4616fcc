/*
 * Represents a server node of a cluster as a Destination. The static initializer gives the JVM a
 * server id system property if none is set and builds LOCAL_SERVER in LOCAL_CLUSTER, named by
 * configuration or by that id. contains decides whether a server or application destination falls
 * under this server, with the name "ALL" matching any server. The address string is built once and
 * then cached.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;

/**
 * This class represents the physical server node on which a obnonor application is running.
 */
public final class Server extends Destination {
    private static Server _localServer = null;
    public static final Server LOCAL_SERVER;
    static {
        try {
            // Locking the Properties object makes check-then-set atomic against other code doing
            // the same, so one id is generated per JVM.
            synchronized(System.getProperties()) {
                if(System.getProperty("Obnonor.server.id") == null) {
                    System.setProperty("Obnonor.server.id",UidProvider.createId()); 
                }
            }
            _localServer = 
                new Server(
                    Cluster.LOCAL_CLUSTER,
                    Configuration.getString(
                        "/server/clustering/server",                                             
                        System.getProperty("Obnonor.server.id")));            
        } catch(Throwable t) {
            // On failure the error is only printed, and LOCAL_SERVER is null instead of class
            // initialization failing.
            t.printStackTrace();
        }
        LOCAL_SERVER = _localServer;
    }    
    private Cluster _cluster = null;
    private String _addressString = null;

    Server(Cluster cluster, String name) {
        super(name);
        if (cluster == null) {
            throw new NullPointerException(
                ResourceDictionary.getMessage("nullCluster", Destination.class)); //$NON-NLS-1$
        }
        _cluster = cluster;
    }
    
    /**
     * For domain d, cluster c and server s, this yields "NX.d.c.s.ALL". It is built on the first
     * call and cached under the lock.
     */
    public synchronized String getAddressString() {
        if(_addressString == null) {
            StringBuffer buff = new StringBuffer();
            buff.append("NX");
            buff.append('.');
            buff.append(_cluster.getDomain().getName());
            buff.append('.');
            buff.append(_cluster.getName());
            buff.append('.');
            buff.append(getName());
            buff.append('.');
            buff.append("ALL");
            _addressString = buff.toString();
        }
        return _addressString;
    }        
    
    /**
     * An application is judged by its server, and any other destination type is never contained.
     */
    public boolean contains(Destination dest) {                
        Cluster c = null;
        Server s = null;
        
        if(dest instanceof Server ) {
            s = (Server)dest;
            c = s.getCluster();
        } else if (dest instanceof Application) {
            s = ((Application)dest).getServer();
            c = s.getCluster();
        } else {
            return false;
        }
                        
        // A server named "ALL" matches any server name; otherwise the names must be equal, and
        // cluster containment then decides the result.
        if((!"ALL".equals(getName())) &&
           (!getName().equals(s.getName())) ) {
            return false;
        }
        return getCluster().contains(c);
    }

    Cluster getCluster() {
        return _cluster;
    }
    

    /**
     * Hashing by name alone stays consistent with equals, since equal servers always have equal
     * names.
     */
    public int hashCode() {
        return (getName().hashCode());
    }

    public boolean equals(Object obj) {
        boolean retVal = false;
        if (obj != null && obj instanceof Server) {
            Server other = (Server) obj;
            retVal =
                _cluster.equals(other._cluster) && getName().equals(other.getName());
        }
        return retVal;
    }
    
}
