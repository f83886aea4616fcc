package com.obnonor.server.data;

import com.obnonor.xml.Document;

import java.io.IOException;

/**
 * This class returns a renderable Document.
 */
public class DocumentResponse implements DataResponse {
	/**
	 * Result document to be returned by the request.
	 */
	private Document _resultDoc;

	/**
	 * Write the data returned by this response into the data service data
	 * response.
	 * 
	 * @param ctx
	 * @throws IOException
	 */
	@Override
	public void writeResult(DataRequestContext ctx) throws IOException {
		// A null document writes nothing, leaving the content type unset and the body empty.
		if (_resultDoc != null) {
			// Must precede getWriter; the charset set afterwards would not change the writer's
			// encoding.
			ctx.getServletResponse().setContentType("text/xml;charset=utf-8");
			ctx.getServletResponse().getWriter().write(
					_resultDoc.toXmlWithoutAutoAssignedIds(false));
		}
	}

	/**
	 * Construct a DocumentResponse with the given resultDoc.
	 * 
	 * @param resultDoc
	 */
	public DocumentResponse(Document resultDoc) {
		_resultDoc = resultDoc;
	}

	/**
	 * Get the document associated with this object.
	 */
	public Document getDocument() {
		return _resultDoc;
	}

	/**
	 * Set the document associated with this object.
	 * 
	 * @param doc
	 */
	public void setDocument(Document doc) {
		_resultDoc = doc;
	}
}
