/*
 * Static factory that gives callers the HTTP client, request and response interfaces while
 * choosing the implementation classes itself. Each method builds a new object on every call, and
 * the private constructor keeps the class from being instantiated.
 */
package com.obnonor.client.net.factory;

import com.obnonor.client.net.HttpClient;
import com.obnonor.client.net.HttpMultipartRequest;
import com.obnonor.client.net.HttpMultipartResponseMutable;
import com.obnonor.client.net.HttpResponseMutable;
import com.obnonor.client.net.impl.HttpClientImpl;
import com.obnonor.client.net.impl.HttpMessageImpl;
import com.obnonor.client.net.impl.HttpMultipartRequestBaseImpl;
import com.obnonor.client.net.impl.HttpMultipartResponseBaseImpl;
import com.obnonor.client.netservice.HttpRequest;
import com.obnonor.client.netservice.impl.CookieManager;

/**
 * Factory pour les interfaces relatives à HTTP.
 */
public class HttpFactory
{

  /** Inhibition de l'instanciation. */
  private HttpFactory()
  {
  }

  /**
   * Instancie une {@link HttpClient}.
   */
  public static HttpClient newClientInstance(CookieManager aCookieManagerOrNull, final String aHost, final String aPort, final String aLogin, final String aPassword,
      final String aProxyHost)
  {
    // All six arguments, cookie manager included, go to the HttpClientImpl constructor unchanged.
    return new HttpClientImpl(aCookieManagerOrNull, aHost, aPort, aLogin, aPassword, aProxyHost);
  }

  /** Instancie une {@link HttpRequest}. */
  public static HttpRequest newRequestInstance()
  {
    // HttpMessageImpl backs both plain requests and mutable responses; only the declared return
    // type differs.
    return new HttpMessageImpl();
  }

  /** Instancie une {@link HttpMultipartRequest}. */
  public static HttpMultipartRequest newMultipartRequestInstance()
  {
    return new HttpMultipartRequestBaseImpl();
  }

  /** Instancie une {@link HttpResponseMutable}. */
  public static HttpResponseMutable newResponseInstance()
  {
    // Same implementation class as newRequestInstance, returned here as a mutable response.
    return new HttpMessageImpl();
  }

  /** Instancie une {@link HttpMultipartResponseMutable}. */
  public static HttpMultipartResponseMutable newMultipartResponseInstance()
  {
    // Multipart responses use their own base implementation, unlike plain responses.
    return new HttpMultipartResponseBaseImpl();
  }
}
