package com.obnonor.server.servlet.forwarder;

import com.obnonor.server.services.Service;
import com.obnonor.server.servlet.wrapper.ObnonorServletRequestWrapper;
import com.obnonor.server.servlet.wrapper.ObnonorServletResponseWrapper;

import jakarta.servlet.ServletException;

import java.io.IOException;

/**
 * Forwards requests to another webapp within the container
 */
public interface RequestForwardingService extends Service
{
  /**
   * forward the request to the servlet at path
   * @param path the path to forward to
   * @param request  the request object (ServletRequest)
   * @param response the response object (ServletResponse)
   *
   * @throws IOException Default throws from forward()
   * @throws ServletException Default throws from forward()
   */
  void forward(String path, ObnonorServletRequestWrapper request, ObnonorServletResponseWrapper response) throws IOException, ServletException;

}
