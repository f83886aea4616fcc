/*
 * Represents one named cluster inside a domain, the middle level of the address hierarchy. Its
 * address fills the server and application fields with ALL, so it names every server and
 * application in the cluster, and is cached after the first build. Containment reduces a cluster,
 * server or application to its cluster and domain, matches the cluster name (ALL matches any) and
 * then asks the domain.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.ResourceDictionary;

/**
 * Identifies messaging from or to a Obnonor server cluster within a specific
 * domain.
 */
public final class Cluster extends Destination
   {
   /**
    * Depends on Domain.LOCAL_DOMAIN being set; if it is null the constructor throws
    * NullPointerException.
    */
   public static final Cluster LOCAL_CLUSTER =
      new Cluster(
         Domain.LOCAL_DOMAIN,
         Configuration.getString("/server/clustering/cluster"));

   private Domain _domain = null;
   private String _addressString = null;

   Cluster(Domain domain, String name)
      {
      super(name);
      if (domain == null)
         {
         throw new NullPointerException(ResourceDictionary.getMessage(
            Destination.MSG_NULL_DOMAIN,
            Destination.class));
         }
      _domain = domain;
      }

   /**
    * Synchronized lazy build. Example: domain d and cluster c give NX.d.c.ALL.ALL.
    */
   public synchronized String getAddressString()
      {
      if (_addressString == null)
         {
         StringBuffer buff = new StringBuffer();
         buff
            .append(ADDRESS_PREFIX)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(_domain.getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(ALL_ADDRESS_TOKEN)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(ALL_ADDRESS_TOKEN);

         _addressString = buff.toString();
         }

      return _addressString;
      }

   /**
    * Walks up from a server or application to its cluster and domain so all three kinds compare at
    * cluster level; a Domain, any other destination or null returns false.
    */
   public boolean contains(Destination dest)
      {
      Domain d = null;
      Cluster c = null;

      if (dest instanceof Cluster)
         {
         c = (Cluster) dest;
         d = c.getDomain();
         }
      else if (dest instanceof Server)
         {
         c = ((Server) dest).getCluster();
         d = c.getDomain();
         }
      else if (dest instanceof Application)
         {
         Application a = (Application) dest;
         c = a.getServer().getCluster();
         d = c.getDomain();
         }
      else
         {
         return false;
         }

      // Example: a cluster named ALL in domain d contains an application at NX.d.x.s.a, because
      // the name test passes and d contains d.
      if (ALL_ADDRESS_TOKEN.equals(getName()) || getName().equals(c.getName()))
         {
         return getDomain().contains(d);
         }
      else
         {
         return false;
         }
      }

   /**
    * Package-private accessor that Domain.contains uses to walk up the hierarchy.
    */
   Domain getDomain()
      {
      return _domain;
      }

   /**
    * Hashes only the name; equal clusters always share a hash, and same-named clusters in
    * different domains collide.
    */
   public int hashCode()
      {
      return getName().hashCode();
      }

   public boolean equals(Object obj)
      {
      if ((obj != null) && (obj instanceof Cluster))
         {
         Cluster other = (Cluster) obj;
         return _domain.equals(other._domain) && getName().equals(other.getName());
         }
      else
         {
         return false;
         }
      }
   }
