package com.obnonor.xfc.mvc.renderers;

import com.obnonor.nfc.mvc.renderers.IComponentRenderer;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.util.Hashtable;

/**
 * This class maps component class types and keys to their renderers
 * (IComponentRenderer).
 * 
 * @see com.obnonor.nfc.mvc.renderers.IComponentRenderer
 */
public class RendererFactory {

	private Hashtable _rendererClassMap = new Hashtable();
	private Hashtable _rendererKeyMap = new Hashtable();
    /**
     * The logger is named after this class's fully qualified name, resolved through the same
     * static cache as the renderer classes.
     */
    private Log _log = LogFactory.getLog((rendererFactoryClass != null ? rendererFactoryClass : (rendererFactoryClass = loadClass("com.obnonor.xfc.mvc.renderers.RendererFactory"))).getName());
	
    /**
     * Each static Class field is filled on first use by loadClass and then reused by every
     * instance; null only means the class has not been resolved yet.
     */
    static Class rendererFactoryClass;
    static Class textAreaClass;
    static Class textAreaRendererClass;
    static Class textFieldClass; 
    static Class textFieldRendererClass; 
    static Class radioButtonClass; 
    static Class radioButtonRendererClass;
    static Class checkBoxClass;
    static Class checkBoxRendererClass;
    static Class labelClass;
    static Class labelRendererClass;
    static Class dateFieldClass;
    static Class dateFieldRendererClass;
    static Class textViewClass;
    static Class textViewRendererClass;
    static Class comboBoxClass;
    static Class comboBoxRendererClass;
    static Class componentRendererClass;
    
    /**
     * Constructs a new RendererFactory.
     */
    public RendererFactory() {
    	/* 
    	 * Add mappings for componentClass -> rendererClass
    	 */
    	_rendererClassMap.put(textAreaClass != null ? textAreaClass : (textAreaClass = loadClass("com.obnonor.xfc.components.TextArea")), 
    						  textAreaRendererClass != null ? textAreaRendererClass : (textAreaRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextAreaRenderer")));
    	// Every mapping here resolves both classes by name, so if any listed class is missing the
    	// constructor fails with NoClassDefFoundError and no factory is built.
    	_rendererClassMap.put(textFieldClass != null ? textFieldClass : (textFieldClass = loadClass("com.obnonor.xfc.components.TextField")), 
    			              textFieldRendererClass != null ? textFieldRendererClass : (textFieldRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextFieldRenderer")));
    	_rendererClassMap.put(radioButtonClass != null ? radioButtonClass : (radioButtonClass = loadClass("com.obnonor.xfc.components.RadioButton")), 
    		radioButtonRendererClass != null ? radioButtonRendererClass : (radioButtonRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.RadioButtonRenderer"))); 
    	_rendererClassMap.put(checkBoxClass != null ? checkBoxClass : (checkBoxClass = loadClass("com.obnonor.xfc.components.CheckBox")), 
				              checkBoxRendererClass != null ? checkBoxRendererClass : (checkBoxRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.CheckBoxRenderer"))); 
    	_rendererClassMap.put(labelClass != null ? labelClass : (labelClass = loadClass("com.obnonor.xfc.components.Label")), 
    						  labelRendererClass != null ? labelRendererClass : (labelRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.LabelRenderer"))); 
    	_rendererClassMap.put(dateFieldClass != null ? dateFieldClass : (dateFieldClass = loadClass("com.obnonor.xfc.components.DateField")),
    			              dateFieldRendererClass != null ? dateFieldRendererClass : (dateFieldRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.DateFieldRenderer")));
    	_rendererClassMap.put(textViewClass != null ? textViewClass : (textViewClass = loadClass("com.obnonor.xfc.components.TextView")),
    			              textViewRendererClass != null ? textViewRendererClass : (textViewRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextViewRenderer")));
    	_rendererClassMap.put(comboBoxClass != null ? comboBoxClass : (comboBoxClass = loadClass("com.obnonor.xfc.components.ComboBox")),
	                          comboBoxRendererClass != null ? comboBoxRendererClass : (comboBoxRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.ComboBoxRenderer")));
    	

    	/* 
    	 * Add mappings for key -> rendererClass
    	 */
    	
        _rendererKeyMap.put("TextArea", textAreaRendererClass != null ? textAreaRendererClass : (textAreaRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextAreaRenderer")));
        // Keys are matched exactly by String.equals, so case matters and lookups must use the
        // spelling given here.
        _rendererKeyMap.put("TextField", textFieldRendererClass != null ? textFieldRendererClass : (textFieldRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextFieldRenderer")));
        _rendererKeyMap.put("RadioButton", radioButtonRendererClass != null ? radioButtonRendererClass : (radioButtonRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.RadioButtonRenderer")));
        _rendererKeyMap.put("CheckBox", checkBoxRendererClass != null ? checkBoxRendererClass : (checkBoxRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.CheckBoxRenderer")));
        _rendererKeyMap.put("Label", labelRendererClass != null ? labelRendererClass : (labelRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.LabelRenderer")));
        _rendererKeyMap.put("DateField", dateFieldRendererClass != null ? dateFieldRendererClass : (dateFieldRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.DateFieldRenderer")));
        _rendererKeyMap.put("TextView", textViewRendererClass != null ? textViewRendererClass : (textViewRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.TextViewRenderer")));
        // This key starts with a lowercase letter, unlike the others, so only "comboBox" finds the
        // combo box renderer.
        _rendererKeyMap.put("comboBox", comboBoxRendererClass != null ? comboBoxRendererClass : (comboBoxRendererClass = loadClass("com.obnonor.xfc.mvc.renderers.ComboBoxRenderer")));
        

        }
    
    /**
     * Obtains the renderer for a given component class.
     * @param componentClass The component class.
     * @return The renderer corresponding to the class.
     */
    public IComponentRenderer getRendererByClass(Class componentClass) throws InstantiationException, IllegalAccessException {
    	Class rendererClass = null;
		
    	// The null check is needed because Hashtable.get throws NullPointerException on a null
    	// key; a null class returns null instead.
    	if (componentClass != null)
    		rendererClass = (Class)_rendererClassMap.get(componentClass);
		
    	// Lookup is by exact class, so a subclass of a mapped component is not found and also
    	// returns null.
    	if (rendererClass == null) return null;
		
    	// A fresh renderer is built on every call, so renderers are never shared; the class needs
    	// an accessible no-argument constructor or the checked exceptions propagate.
    	return (IComponentRenderer)rendererClass.newInstance();
    }
    
    /**
     * Obtains the renderer for a given key.
     * @param key The key for the renderer that should be obtained.
     * @return The renderer corresponding to the key.
     */
    public IComponentRenderer getRendererByKey(String key)throws InstantiationException, IllegalAccessException{
    	Class rendererClass = null;
    	
    	// Guards Hashtable.get against a null key, which would otherwise throw; a null key returns
    	// null.
    	if (key != null)
    		rendererClass = (Class)_rendererKeyMap.get(key);
		
    	if (rendererClass == null) return null;
		
    	// A new renderer instance is created per call, as in getRendererByClass.
    	return (IComponentRenderer)rendererClass.newInstance();
     }

    /**
     * Associates a renderer class with a given key. If that key exists, then 
     * the renderer class for the key is replaced with the supplied class. If
     * the passed renderer class does not implement IComponentRenderer, then
     * no mapping is created and the method returns with the existing mapping.
     * @param key The key with which the renderer class is associated.
     * @param rendererClass The renderer that is assigned to the key.
     * @return Returns the renderer class, if one was previously assigned to
     * 			that key, or null, if the key had not been previously used.
     */    
    public Class addRendererType (String key, Class rendererClass) {
        // Only classes implementing IComponentRenderer are accepted. A null rendererClass makes
        // isAssignableFrom throw NullPointerException, and a null key fails in the Hashtable.
        if (componentRendererClass == null 
             ? !(componentRendererClass = loadClass("com.obnonor.nfc.mvc.renderers.IComponentRenderer")).isAssignableFrom (rendererClass) 
             : !componentRendererClass.isAssignableFrom (rendererClass) ) {
              // A rejected class is logged and the map is left unchanged.
              _log.log (Log.ERROR, "Invalid renderer: Supplied renderer class does not implement " + 
            		    (componentRendererClass == null 
                         ? (componentRendererClass = loadClass("com.obnonor.nfc.mvc.renderers.IComponentRenderer")).getName()
                         :componentRendererClass.getName())
                         + " class: " + rendererClass.getName());
              // Returns the current mapping for the key, or null, so a rejected call gives the
              // same result as a plain lookup.
              return (Class)_rendererKeyMap.get (key); 
          }
    	  // Hashtable.put replaces any earlier mapping and returns it, or null if the key was new.
    	  return (Class)_rendererKeyMap.put (key, rendererClass);
      }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the field initializers
     * and constructor can call this without a throws clause; it never returns null.
     */
    static Class loadClass(String className) {
       	try { 
    		return Class.forName(className); 
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
