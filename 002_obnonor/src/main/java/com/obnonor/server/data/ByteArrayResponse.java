/*
 * Carries a content type and a byte array, and writes the bytes as a binary body to the servlet
 * response held by the request context when asked for the result.
 */
package com.obnonor.server.data;

import java.io.IOException;

public class ByteArrayResponse implements DataResponse {
    private String _contentType;
    private byte[] _byteArray;

    public void writeResult(DataRequestContext ctx) throws IOException {
        // A null array writes nothing, and the content type is not set either.
        if (_byteArray != null) {
            ctx.getServletResponse().setContentType(_contentType);
            ctx.getServletResponse().getOutputStream().write(_byteArray);
        }
    }

    public ByteArrayResponse(String contentType, byte[] byteArray) {
        _contentType = contentType;
        _byteArray = byteArray;
    }

    public String getContentType() {
        return _contentType;
    }

    public void setContentType(String contentType) {
        _contentType = contentType;
    }

    public byte[] getByteArray() {
        return _byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        _byteArray = byteArray;
    }
}
