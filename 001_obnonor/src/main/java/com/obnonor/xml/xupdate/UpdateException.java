package com.obnonor.xml.xupdate;

import com.obnonor.exceptions.ObnonorException;

/**
 * An XUpdate (xmodify) change that cannot be applied. The message id is looked up in the bundle of
 * this class.
 */
public class UpdateException extends ObnonorException
{
    public UpdateException(String msgId, String arg)
    {
        super(msgId, arg);
    }
}
