/*
 * Keeps one compiler error as a value that does not change: the constructor sets the file name,
 * line and message, and the getters only read them back.
 */
package com.obnonor.server.webservices;

/**
 * An error reported by the compiler in a generated source file.
 */
public class CompilationProblem
{
    private String _sourceFileName = null;
    /**
     * Any int given is stored unchecked, so zero or negative numbers pass through.
     */
    private int _lineNumber = 0;
    private String _message = null;

    public CompilationProblem( String sourceFileName, int lineNumber, String message )
    {
        _sourceFileName = sourceFileName;
        _lineNumber = lineNumber;
        _message = message;
    }

    public String getSourceFileName()
    {
        return _sourceFileName;
    }

    public int getLineNumber()
    {
        return _lineNumber;
    }

    public String getMessage()
    {
        return _message;
    }
}
