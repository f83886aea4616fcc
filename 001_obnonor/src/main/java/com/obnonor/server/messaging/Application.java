/*
 * Represents one named application on a particular server, the most specific level of the domain,
 * cluster, server and application address hierarchy. Instances come from the configured local
 * application, either directly or by cloning it and swapping in another server. The address string
 * is built lazily from the server's domain name, cluster name and server name plus the application
 * name, and is then cached. Containment first matches the application name, with ALL as a
 * wildcard, and then hands the rest of the match to the server.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.ResourceDictionary;

/**
 * Identifies messaging from or to a Obnonor application hosted by a specific
 * server.
 */
public final class Application extends Destination implements MessagingConstants
   {
   /**
    * Built at class load from the local server and the configured application name; both factory
    * methods below clone this instance, so it must be initialised before they run.
    */
   public static final Application LOCAL_APPLICATION =
         new Application(Server.LOCAL_SERVER,
            Configuration.getString("/server/clustering/application"));

   /**
    * Clones the local application and replaces its server with an ALL server in the local server's
    * cluster, so the result names this application on every server of that cluster; returns null
    * after logging if cloning fails.
    */
   private static Application getApplicationOnAllServersInCluster()
      {
      try
         {
         // Object.clone makes a shallow copy, so the name is shared with the original and only the
         // server field is replaced.
         Application a = (Application) LOCAL_APPLICATION.clone();
         Cluster c = a.getServer().getCluster();
         a._server = new Server(c, Destination.ALL_ADDRESS_TOKEN);
         return a;
         }
      catch (CloneNotSupportedException e)
         {
         s_log.exception(e);
         return null;
         }
      }

   /**
    * Declared after LOCAL_APPLICATION because its initialiser clones that field; static fields
    * initialise in textual order, so moving this line above it would clone null.
    */
   public static final Application THIS_APPLICATION_ON_ALL_SERVERS_IN_CLUSTER =
      getApplicationOnAllServersInCluster();

   /**
    * Returns a copy of <code>LOCAL_APPLICATION</code> bound to the given
    * server. <p>
    * For example:<br>
    * <code>
    * Application localApp = Application.getApplicationOnServer(Server.LOCAL_SERVER);<br>
    * String address = localApp.getAddressString();
    * </code>
    */
   public static Application getApplicationOnServer(Server server)
      {
      try
         {
         Application a = (Application) LOCAL_APPLICATION.clone();
         a._server = server;
         // Clears the cache copied from the original so the address is rebuilt from the new server
         // rather than reusing the local one.
         a._addressString = null;
         return a;
         }
      catch (CloneNotSupportedException e)
         {
         s_log.exception(e);
         return null;
         }
      }

   private Server _server = null;
   /**
    * Cache for getAddressString; null means the address has not been built yet.
    */
   private String _addressString = null;

   /**
    * The name is checked by the Destination constructor (non-null, no dot) before the null-server
    * check here.
    */
   Application(Server server, String name)
      {
      super(name);
      if (server == null)
         {
         throw new NullPointerException(
            ResourceDictionary.getMessage(Destination.MSG_NULL_SERVER, Destination.class));
         }

      _server = server;
      }

   /**
    * Synchronized so concurrent first calls do not race on the cache. Example: domain d, cluster
    * c, server s and application a give NX.d.c.s.a.
    */
   public synchronized String getAddressString()
      {
      if (_addressString == null)
         {
         StringBuffer buff = new StringBuffer();
         buff
            .append(ADDRESS_PREFIX)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(_server.getCluster().getDomain().getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(_server.getCluster().getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(_server.getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(getName());

         _addressString = buff.toString();
         }

      return _addressString;
      }

   /**
    * True only for another Application whose name equals this one's, or any Application when this
    * name is ALL, and whose server is contained by this server; any other kind of Destination, or
    * null, gives false.
    */
   public boolean contains(Destination dest)
      {
      Server s = null;
      Application a = null;

      if (dest instanceof Application)
         {
         a = (Application) dest;
         s = a.getServer();

         if (ALL_ADDRESS_TOKEN.equals(getName()) || getName().equals(a.getName()))
            {
            return getServer().contains(s);
            }
         else
            {
            return false;
            }
         }
      else
         {
         return false;
         }
      }

   public Server getServer()
      {
      return _server;
      }

   /**
    * Hashes only the name, which keeps equal applications on equal hashes; same-named applications
    * on different servers share a hash.
    */
   public int hashCode()
      {
      return getName().hashCode();
      }

   public boolean equals(Object obj)
      {
      if ((obj != null) && (obj instanceof Application))
         {
         Application other = (Application) obj;
         // Equal only when both the server and the name match.
         return _server.equals(other._server) && getName().equals(other.getName());
         }
      else
         {
         return false;
         }
      }
   }
