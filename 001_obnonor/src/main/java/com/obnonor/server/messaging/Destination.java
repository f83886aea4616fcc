/*
 * Base type for the four address levels, plus the parser that turns an address string into the
 * most general level it describes. Each subclass holds a name validated here and builds its own
 * address string; the ALL singleton contains every non-null destination. parseAddress splits on
 * dots, builds Domain, Cluster, Server and Application objects in that order, each wrapping the
 * one before, and returns the first level after which every field is ALL. Parsed results are
 * cached per address string in a map guarded by the class lock.
 */
package com.obnonor.server.messaging;

import com.obnonor.util.ResourceDictionary;

import java.io.Serializable;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * An abstract set of NX VMs addressed within the NX Messaging architecture.
 * <p>
 * An address string has the form
 * <code>NX.domain.cluster.server.application</code>. The token
 * <code>ALL</code> in a field matches every domain, cluster, server or
 * application.<br>
 * Example address strings: <br>
 *    NX.domainTwo.ALL.ALL.ALL<br>
 *    NX.domainTwo.clusterFoo.ALL.ALL<br>
 *    NX.domainTwo.clusterFoo.serverNumberTwo.application1<br>
 *    NX.ALL.ALL.ALL.ALL<br>
 */
public abstract class Destination implements MessagingConstants, Cloneable, Serializable
   {
   /**
    * First field of every address string.
    */
   static final String ADDRESS_PREFIX = "NX";

   /**
    * Resource keys; subclasses pass them with Destination.class to look up the message text.
    */
   static final String MSG_NULL_DOMAIN = "nullDomain";
   static final String MSG_NULL_CLUSTER = "nullCluster";
   static final String MSG_NULL_SERVER = "nullServer";

   protected static final String ALL_ADDRESS_TOKEN = "ALL";
   protected static final String ADDRESS_FIELD_DELIMITER = ".";

   /**
    * The five-field address with every field ALL, reported by the ALL singleton.
    */
   private static final String ALL_ADDRESS =
      ADDRESS_PREFIX +
      ADDRESS_FIELD_DELIMITER +
      ALL_ADDRESS_TOKEN +
      ADDRESS_FIELD_DELIMITER +
      ALL_ADDRESS_TOKEN +
      ADDRESS_FIELD_DELIMITER +
      ALL_ADDRESS_TOKEN +
      ADDRESS_FIELD_DELIMITER +
      ALL_ADDRESS_TOKEN;

   private static final String MSG_MALFORMED_ADDRESS = "malformedAddress";
   private static final String MSG_MALFORMED_NAME = "malformedName";
   private static final String MSG_NULL_NAME = "nullName";
   private static final String MSG_NULL_ADDRESS = "nullAddress";

   /**
    * Named ALL; contains any non-null destination and always reports the all-ALL address.
    */
   public static final Destination ALL = new Destination(ALL_ADDRESS_TOKEN)
      {
      public boolean contains(Destination d)
         {
         if (d == null)
            {
            return false;
            }
         return true;
         }

      public String getAddressString()
         {
         return ALL_ADDRESS;
         }
      };

   /**
    * Keyed by the exact string passed to parseAddress; a raw HashMap, so it is read and written
    * only inside the synchronized parseAddress.
    */
   private static final HashMap s_addressStringToAddress = new HashMap();

   /**
    * Synchronized on the class so the cache lookup and insert act as one step. Only the first five
    * fields are read, so any extra fields are ignored but still form part of the cache key.
    */
   public static synchronized Destination parseAddress(String address)
      {
      if (address == null)
         {
         throw new NullPointerException(
            ResourceDictionary.getMessage(MSG_NULL_ADDRESS, Destination.class));
         }

      Destination d = (Destination) s_addressStringToAddress.get(address);
      if (d != null)
         {
         return d;
         }

      StringTokenizer toker =
         new StringTokenizer(address, Destination.ADDRESS_FIELD_DELIMITER);
      // Five fields are needed to describe every level. StringTokenizer drops empty fields, so
      // NX..c.s.a yields four tokens and is rejected here.
      if (toker.countTokens() < 5)
         {
         throw new IllegalArgumentException(
            ResourceDictionary.getMessage(MSG_MALFORMED_ADDRESS, Destination.class, address));
         }

      Domain domain = null;
      Cluster cluster = null;
      Server server = null;
      Application app = null;
      boolean domainAll = false;
      boolean clusterAll = false;
      boolean serverAll = false;
      boolean appAll = false;
      String name = null;

      // token 0 is the address prefix and is skipped
      for (int i = 0; i < 5; i++)
         {
         // Each case wraps the object built by the previous case, which is why the fields must be
         // read in this order.
         name = toker.nextToken();
         switch (i)
            {
            case 1: // domain
               domain = new Domain(name);
               domainAll = ALL_ADDRESS_TOKEN.equals(name);
               break;
            case 2: // cluster
               cluster = new Cluster(domain, name);
               clusterAll = ALL_ADDRESS_TOKEN.equals(name);
               break;
            case 3: // server
               server = new Server(cluster, name);
               serverAll = ALL_ADDRESS_TOKEN.equals(name);
               break;
            case 4: // application
               app = new Application(server, name);
               appAll = ALL_ADDRESS_TOKEN.equals(name);
               break;
            }
         }

      // Trailing ALL fields collapse to the broader level. Example: NX.d.c.ALL.ALL returns the
      // Cluster c in domain d, NX.d.ALL.s.ALL returns the Server s because the server field is not
      // ALL, and NX.d.c.s.a returns the Application.
      if (domainAll && clusterAll && serverAll && appAll)
         {
         s_addressStringToAddress.put(address, Destination.ALL);
         return Destination.ALL;
         }
      else if (clusterAll && serverAll && appAll)
         {
         s_addressStringToAddress.put(address, domain);
         return domain;
         }
      else if (serverAll && appAll)
         {
         s_addressStringToAddress.put(address, cluster);
         return cluster;
         }
      else if (appAll)
         {
         s_addressStringToAddress.put(address, server);
         return server;
         }
      else
         {
         s_addressStringToAddress.put(address, app);
         return app;
         }
      }

   private String _name = null;

   /**
    * Validates before storing, so every destination holds a non-null name with no dot.
    */
   Destination(String name)
      {
      checkName(name);

      _name = name;
      }

   public abstract boolean contains(Destination d);

   public abstract String getAddressString();

   String getName()
      {
      return _name;
      }

   public String toString()
      {
      return getAddressString();
      }

   /**
    * Rejects null and any name containing the delimiter, since a dot inside a name would split
    * that field when the address string is parsed.
    */
   private void checkName(String name)
      {
      if (name == null)
         {
         throw new NullPointerException(
            ResourceDictionary.getMessage(MSG_NULL_NAME, Destination.class));
         }

      if (name.indexOf(ADDRESS_FIELD_DELIMITER) >= 0)
         {
         throw new IllegalArgumentException(
            ResourceDictionary.getMessage(
               MSG_MALFORMED_NAME,
               Destination.class,
               new String[] { name, ADDRESS_FIELD_DELIMITER }));
         }
      }
   }
