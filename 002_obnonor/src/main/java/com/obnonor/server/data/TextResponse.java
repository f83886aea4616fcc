/*
 * Holds a content type and text, and writes that text through the servlet response's character
 * writer when the request context asks for the result.
 */
package com.obnonor.server.data;

import java.io.IOException;

public class TextResponse implements DataResponse {
    private String _contentType;
    private StringBuffer _strContent;

    public void writeResult(DataRequestContext ctx) throws IOException {
        if (_strContent != null) {
            ctx.getServletResponse().setContentType(_contentType);
            ctx.getServletResponse().getWriter().write(_strContent.toString());
        }
    }

    public TextResponse(String contentType, String content) {
        _contentType = contentType;
        // StringBuffer.append turns null content into the text null, so the buffer is never null
        // and writeResult always writes.
        _strContent = new StringBuffer().append(content);
    }

    public String getContentType() {
        return _contentType;
    }

    public void setContentType(String contentType) {
        _contentType = contentType;
    }

    public String getContent() {
        return _strContent.toString();
    }

    public void setContent(String content) {
        _strContent = new StringBuffer().append(content);
    }
}
