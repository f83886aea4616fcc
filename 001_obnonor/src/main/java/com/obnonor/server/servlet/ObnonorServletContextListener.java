package com.obnonor.server.servlet;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

/**
 * <p>
 * Servlet context listener used to provide initialization or destruction instructions when the <code>ServletContext</code> is initialized or about to be destroyed.
 * </p>
 * <p>
 * This class should ONLY be referenced in the &lt;listener&gt; container in the web.xml and should not be instantiated directly.
 * For purposes of correct operation, code outside this class ought not call any method and should assume that this method is called only by the container.
 * </p>
*/
public class ObnonorServletContextListener implements ServletContextListener
{

  /**
   * Called automatically by the container.  A call to {@link com.obnonor.server.servlet.ObnonorServerLifecycleController ObnonorServerLifecycleController}'s
   * initObnonorServer is delegated and therefore all initialization business logic details ought to be looked for in that class.
   *
   * @param sce  the <code>ServletContextEvent</code> that holds the current servlet context (as well as other information).
   */
  public void contextInitialized(ServletContextEvent sce)
  {
    // ObnonorServlet.init calls initObnonorServer with the servlet context as well, so the server
    // is started from both the listener and the servlet.
    ObnonorServerLifecycleController.initObnonorServer(sce.getServletContext());
  }

  /**
   * Called automatically by the container.  A call to {@link com.obnonor.server.servlet.ObnonorServerLifecycleController ObnonorServerLifecycleController}'s
   * deinitObnonorServer is delegated and therefore all shutdown business logic details ought to be looked for in that class.
   * 
   * @param sce the <code>ServletContextEvent</code> that holds the current servlet context (as well as other information).
   */
  public void contextDestroyed(ServletContextEvent sce)
  {
    // Shutdown goes only through here. ObnonorServlet.destroy does not deinitialize the server.
    ObnonorServerLifecycleController.deinitObnonorServer(sce.getServletContext());
  }
}
