package com.obnonor.plugin.data;

import com.obnonor.client.ClientSession;
import com.obnonor.client.containers.ContextContainer;
import com.obnonor.client.plugin.Plugin;
import com.obnonor.client.plugin.PluginFile;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.plugin.data.controller.BindingContainerImpl;
import com.obnonor.plugin.data.controller.BindingResolver;
import com.obnonor.plugin.data.datasource.DataSourceContainerImpl;
import com.obnonor.plugin.data.formatter.FormatterContainerImpl;
import com.obnonor.xml.DocumentRegistry;

/**
 * Plugin entry point for the data tags. It installs the binding resolver and the per-context
 * containers.
 */
public class DataPlugin extends Plugin {
  public void pluginLoaded (ClientSession s, PluginFile f) {
    super.pluginLoaded (s, f);
    
    // This runs after super.pluginLoaded. The getDataService call creates the session's
    // DataFramework if needed and hands it the resolver that bind(String) and relativeBind depend
    // on.
    BindingResolver resolver = new BindingResolver(s);
    ((DataFramework)DataFramework.getDataService(s)).setBindingResolver(resolver);
  }

  /**
  * Indicates whether this plugin should handle a given tag.
  * @param tagName the tag in question
  */
  public boolean isTagHandled (String tagName) {
    // "iterator" is always reported as unhandled, whatever the superclass would answer.
    if ("iterator".equals(tagName)) {
      return false;
    }
    return super.isTagHandled(tagName);
  }

  /**
   * handleUnknownTagInNamespace
   *
   * @param namespace String
   * @param elementName String
   * @param registry DocumentRegistry
   * @throws ObnonorException
   */
  public void handleUnknownTagInNamespace(String namespace,
                                          String elementName,
                                          DocumentRegistry registry)

    throws ObnonorException {

    // Unknown tags in the namespace are ignored.

  } // handleUnknownTagInNamespace()

  /**
   * initializeContainers
   *
   * Initialize the context-level containers as required.
   * Adds the data source, formatter and binding containers
   * to the given context-level container.
   *
   * @param  session The currently active ClientSession.
   * @param  contextContainer The context-level container to add to.
   */
  public void initializeContainers(ClientSession session,
                                   ContextContainer contextContainer)
  {
    // These use the same names that DataFramework registers, so its getters prefer these context
    // containers. No iterator container is added.
    contextContainer.addContainer("dataSource", new DataSourceContainerImpl(session));
    contextContainer.addContainer("formatter",  new FormatterContainerImpl(session));
    contextContainer.addContainer("binding",    new BindingContainerImpl(session));
  }
}
