/*
 * Turns a document node into a Component: an element is offered to each loaded ComponentModule in
 * turn and the first non-null result wins, with GenericComponent as the fallback, while any other
 * node is taken as a String and becomes a TextComponent. The modules are loaded once, when the
 * class initializes, from the class names listed as keys in FoundationBootstrap.properties.
 */
package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ComponentFactory {

	public static Component createComponent(Object element) {
		Component component = null;
		
		if (element == null)
			return component;
		
		if (element instanceof Element) {
			for (int i = 0; i < s_componentModules.size(); i++) {	
				component = ((ComponentModule)s_componentModules.elementAt(i)).createComponent((Element)element);
				if (component != null) {
					return component;
				}
			}
			return new GenericComponent((Element)element);
		} else {
			// Non-element nodes are cast to String; a node of any other type throws
			// ClassCastException.
			return new TextComponent((String)element);
		}
	}
	
	private static Vector s_componentModules = new Vector(2);
	
	static {
		try {
			Properties bootstrapProperties = new Properties();
			// A missing resource makes load fail on a null stream; the exception is printed and
			// the module list stays empty, so every element becomes a GenericComponent.
			InputStream bootstrapStream = (ComponentFactory.componentFactoryClass == null ? (componentFactoryClass = loadClass("com.obnonor.nfc.components.ComponentFactory")) : ComponentFactory.componentFactoryClass).getClassLoader().getResourceAsStream("FoundationBootstrap.properties");
			try {
				bootstrapProperties.load(bootstrapStream);
			} finally {
				if (bootstrapStream != null)
					bootstrapStream.close();
			}
			// Only property names are used, each the name of a class with a static no-argument
			// instance(); modules are tried in the table's enumeration order rather than file
			// order, and a class that fails stops the loading of the rest.
			Enumeration moduleNames = bootstrapProperties.propertyNames();
			while (moduleNames.hasMoreElements())
			{
				String moduleName = (String)moduleNames.nextElement();
				Class moduleClass = Class.forName(moduleName);
				Method instanceMethod = moduleClass.getMethod("instance", null);
				Object module = instanceMethod.invoke(moduleClass, null);
				s_componentModules.addElement(module);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

        static Class componentFactoryClass;

        static Class loadClass(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }
}
