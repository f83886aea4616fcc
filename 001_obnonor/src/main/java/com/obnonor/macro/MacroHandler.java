package com.obnonor.macro;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the macro namespace of a processed document:
 * <ul>
 * <li>&lt;macro:macro name="m" useMessageFormat="true|false"&gt;xml&lt;/macro:macro&gt; defines
 * the macro m, its content being the XML of the element's children; without useMessageFormat
 * the handler's default applies;</li>
 * <li>&lt;macro:execute name="m" arg0="..." arg1="..."/&gt; calls it with the arguments
 * arg0, arg1 ... (up to the first one missing).</li>
 * </ul>
 * Subclasses keep and run the macros.
 */
public abstract class MacroHandler extends NamespaceHandler
{
    public static final String DEFINE_TAG  = "macro";
    public static final String EXECUTE_TAG = "execute";

    private static final String NAME_ATTRIBUTE          = "name";
    private static final String USE_FORMAT_ATTRIBUTE    = "useMessageFormat";
    private static final String ARGUMENT_PREFIX         = "arg";

    /**
     * @param choice USE_FORMATTING, NO_FORMATTING, or null for the handler's default
     */
    protected abstract void defineMacro( String name, String xml, DocumentRegistry docRegistry, FormatChoice choice )
        throws ObnonorException;

    /**
     * @param idSeed the seed of the ids of the elements the call creates
     */
    protected abstract void callMacro( String name, String[] args, DocumentRegistry docRegistry, String idSeed )
        throws ObnonorException;

    public boolean isTagHandled( String tagName )
    {
        return DEFINE_TAG.equals( tagName ) || EXECUTE_TAG.equals( tagName );
    }

    public void receiveDispatch( Element element, DocumentRegistry registry ) throws ObnonorException
    {
        String name = element.getAttribute( NAME_ATTRIBUTE );

        if ( DEFINE_TAG.equals( element.getLocalName() ) )
        {
            String useFormat = element.getAttribute( USE_FORMAT_ATTRIBUTE );
            FormatChoice choice = null;
            if ( useFormat != null )
            {
                choice = Boolean.valueOf( useFormat.trim() ).booleanValue() ? FormatChoice.USE_FORMATTING : FormatChoice.NO_FORMATTING;
            }
            defineMacro( name, getContent( element ), registry, choice );
        }
        else if ( EXECUTE_TAG.equals( element.getLocalName() ) )
        {
            List args = new ArrayList();
            for ( String arg = element.getAttribute( ARGUMENT_PREFIX + 0 ); arg != null;
                  arg = element.getAttribute( ARGUMENT_PREFIX + args.size() ) )
            {
                args.add( arg );
            }
            callMacro( name, (String[])args.toArray( new String[ args.size() ] ), registry, UidProvider.createId() );
        }
    }

    /**
     * The XML of the children of the element, text included.
     */
    private static String getContent( Element element )
    {
        StringBuffer xml = new StringBuffer();
        int count = element.getChildCount();
        for ( int i = 0; i < count; i++ )
        {
            Object child = element.getChildAt( i );
            if ( child instanceof Element ) xml.append( ( (Element)child ).toXmlWithoutAutoAssignedIds( false ) );
            else if ( child != null ) xml.append( com.obnonor.util.XmlUtils.encode( child.toString() ) );
        }
        return xml.toString();
    }
}
