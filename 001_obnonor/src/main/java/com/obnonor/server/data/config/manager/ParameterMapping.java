/*
 * Holds one parameter mapping read from its element: a name, a native type and an optional default
 * value taken from a default child.
 */
package com.obnonor.server.data.config.manager;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.xml.Element;

public class ParameterMapping extends DataServiceComponent
{
    private static final String DEFAULT_PARAMETER_VALUE_DEF
                                            = "default".intern();

    private static final String NATIVE_TYPE_ATTRIBUTE
                                            = "nativeType";

    private static final String NAME_ATTRIBUTE
                                            = "name";

    private Object   _defaultValue;
    private String   _nativeType;
    private String   _name;

    ParameterMapping(Element def)
    {
        _nativeType                         = def.getAttribute(NATIVE_TYPE_ATTRIBUTE);

        // An empty name is treated like a missing one, so _name stays null in both cases.
        String name = def.getAttribute(NAME_ATTRIBUTE);

        if (name != null && name.length() > 0)
        {
            _name                               = name;
        }

        if (def.getChildCount() > 0)
        {
            for (int i=0; i<def.getChildCount(); i++)
            {
                Object child    = def.getChildAt(i);

                if (child instanceof Element)
                {
                    Element defSubElement   = (Element)child;

                    if (defSubElement.getLocalName().intern() == DEFAULT_PARAMETER_VALUE_DEF)
                    {
                        // Several children make the default the whole child Vector, and exactly
                        // one makes it that single node, text or element. None leaves it unset.
                        // With more than one default element, each later one that has children
                        // replaces the value.
                        if (defSubElement.getChildCount() > 1)
                        {
                            _defaultValue       = defSubElement.getChildren();
                        }
                        else if (defSubElement.getChildCount() == 1)
                        {
                            _defaultValue       = defSubElement.getChildAt(0);
                        }
                    }
                }
            }
        }
    }

    public Object getDefaultValue ()
    {
        return _defaultValue;
    }

    public String getNativeType ()
    {
        return _nativeType;
    }

    public String getName()
    {
        return _name;
    }

}
