/*
 * Represents a named domain, the broadest level of the hierarchy apart from Destination.ALL. The
 * local domain's name comes from configuration, defaulting to the local host name with dots
 * replaced by dashes, or to a fixed name when the host cannot be resolved. Its address fills the
 * cluster, server and application fields with ALL. Containment and equality compare only names,
 * reaching another destination's domain through its cluster and server links.
 */
package com.obnonor.server.messaging;

import com.obnonor.common.util.Configuration;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Identifies messaging from or to a Obnonor server domain.
 */
public final class Domain extends Destination
   {
   private static Domain _localDomain = null;

   /**
    * Must run before LOCAL_DOMAIN is assigned from _localDomain; static initialisers execute in
    * textual order.
    */
   static
      {
      try
         {
         String host = InetAddress.getLocalHost().getHostName();
         // Dots become dashes because Destination rejects names containing the address delimiter;
         // for example a.b.c becomes a-b-c.
         host = host.replace('.', '-');
         _localDomain = new Domain(Configuration.getString("/server/clustering/domain", host));
         }
      catch (UnknownHostException t)
         {
         _localDomain = new Domain(Configuration.getString("/server/clustering/domain", "Obnonor"));
         }
      catch (Throwable t)
         {
         // Any other failure, such as a configured name rejected by checkName, is only printed,
         // leaving _localDomain and therefore LOCAL_DOMAIN null.
         t.printStackTrace();
         }
      }

   public static final Domain LOCAL_DOMAIN = _localDomain;

   private String _addressString = null;

   Domain(String name)
      {
      super(name);
      }

   /**
    * Synchronized lazy build. Example: domain d gives NX.d.ALL.ALL.ALL.
    */
   public synchronized String getAddressString()
      {
      if (_addressString == null)
         {
         StringBuffer buff = new StringBuffer();
         buff
            .append(ADDRESS_PREFIX)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(getName())
            .append(ADDRESS_FIELD_DELIMITER)
            .append(ALL_ADDRESS_TOKEN)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(ALL_ADDRESS_TOKEN)
            .append(ADDRESS_FIELD_DELIMITER)
            .append(ALL_ADDRESS_TOKEN);

         _addressString = buff.toString();
         }

      return _addressString;
      }

   /**
    * A domain named ALL contains everything, null included; otherwise the argument is reduced to
    * its domain and compared by name, and null or the ALL singleton gives false.
    */
   public boolean contains(Destination dest)
      {
      if (ALL_ADDRESS_TOKEN.equals(getName()))
         {
         return true;
         }

      if (dest instanceof Domain)
         {
         return this.equals(dest);
         }
      if (dest instanceof Cluster)
         {
         return this.equals(((Cluster) dest).getDomain());
         }
      if (dest instanceof Server)
         {
         return this.equals(((Server) dest).getCluster().getDomain());
         }
      if (dest instanceof Application)
         {
         return this.equals(((Application) dest).getServer().getCluster().getDomain());
         }

      return false;
      }

   public int hashCode()
      {
      return getName().hashCode();
      }

   /**
    * Compares names only, since a domain has no parent level.
    */
   public boolean equals(Object obj)
      {
      if ((obj != null) && (obj instanceof Domain))
         {
         return getName().equals(((Domain) obj).getName());
         }
      else
         {
         return false;
         }
      }
   }
