// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.resolver;

/**
 * Stand-in for the client runtime host (not rebuilt here): the syntax of "{...}" expressions in
 * XAL attribute values and text. A value put back into the UI has its special characters escaped
 * so that it is not taken for an expression again.
 */
public class ResolverRegistry
{
    /**
     * Puts a backslash before each '\', '{' and '}'.
     */
    public String escapeString(String value)
    {
        if (value == null)
            return null;
        StringBuffer buff = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\\' || c == '{' || c == '}')
                buff.append('\\');
            buff.append(c);
        }
        return buff.toString();
    }
}
