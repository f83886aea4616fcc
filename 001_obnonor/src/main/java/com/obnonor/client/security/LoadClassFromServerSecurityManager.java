package com.obnonor.client.security;

import java.net.SocketPermission;

/**
 * Classe {@link SecurityManager} permettant le chargement de classes depuis le serveur présentant certains cas particuliers.
 */
public class LoadClassFromServerSecurityManager extends SecurityManager
{
  /**
   * Ajout de la notation [hote] pour l'hôte dans le cas d'une autorisation de connexion.
   * La résolution (port -1) et la connexion sont vérifiées.
   */
  public void checkConnect(String host, int port)
  {
    if(host == null)
    {
      throw new NullPointerException("host can't be null");
    }
    if(!host.startsWith("[") && host.indexOf(':') != -1)
    {
      host = ("[" + host + "]");
    }
    if(port == -1)
    {
      checkPermission(new SocketPermission(host, "resolve"));
    }
    else
    {
      checkPermission(new SocketPermission(host + ":" + port, "connect"));
    }
  }
}
