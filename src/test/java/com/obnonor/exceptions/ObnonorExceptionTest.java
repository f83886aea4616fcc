/*
 * Checks how ObnonorException subclasses build their messages. A message id and its arguments are
 * looked up in a bundle for the exception's class or a superclass, and an id with no entry is used
 * as the message itself. It also checks the short stack trace form and that the localized message
 * survives Java serialization.
 */
package com.obnonor.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.webservices.WebServiceException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class ObnonorExceptionTest
{
    /** A subclass without a bundle of its own. */
    static class SubServiceException extends WebServiceException
    {
        SubServiceException( String msgId, String[] args )
        {
            super( msgId, args );
        }
    }

    @Test
    void localizedMessageComesFromTheBundleOfTheClass()
    {
        WebServiceException e = new WebServiceException( "methodNotFound", new String[] { "Weather", "forecast" } );
        assertEquals( "The web service Weather has no method forecast.", e.getLocalizedMessage() );
        assertEquals( e.getLocalizedMessage(), e.getMessage() );
    }

    @Test
    void superClassBundleServesAndAnUnknownIdIsTheMessage()
    {
        // SubServiceException has no bundle of its own, so unknownService is expected to resolve
        // through WebServiceException's bundle, with x filled in.
        assertEquals( "Unknown web service: x",
            new SubServiceException( "unknownService", new String[] { "x" } ).getLocalizedMessage() );
        // This text is not an id in the bundle, so it is returned unchanged as the message.
        assertEquals( "There are no ports provided by the service x",
            new WebServiceException( "There are no ports provided by the service x" ).getMessage() );
    }

    @Test
    void shortStackTraceShowsMessagesWithoutFrames()
    {
        IOException cause = new IOException( "pipe broken" );
        WebServiceException e = new WebServiceException( "unknownService", "x", cause );
        // By default the trace includes stack frames, each written on a line that starts with a
        // tab and "at".
        assertTrue( e.getStackTraceAsString().contains( "\tat " ) );

        e.enableShortStackTrace();
        String trace = e.getStackTraceAsString();
        assertTrue( trace.contains( "Unknown web service: x" ) );
        assertTrue( trace.contains( "Caused by: java.io.IOException: pipe broken" ) );
        // After enableShortStackTrace the trace keeps the messages of the exception and its cause
        // but has no frame lines.
        assertFalse( trace.contains( "\tat " ) );
    }

    @Test
    void crossesTheWire() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream( bytes );
        out.writeObject( new WebServiceException( "unknownService", "x" ) );
        out.close();
        // Reading the bytes back gives a new object whose message must still resolve from the id
        // and the argument.
        Object read = new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
        assertEquals( "Unknown web service: x", ( (ObnonorException)read ).getLocalizedMessage() );
    }
}
