package com.obnonor.server.cache;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletInputStream;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import org.springframework.core.io.Resource;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class CacheService extends HttpServlet
{
	private final int TYPE_INVALID = 0;
	private final int TYPE_XAL = 1;
	private final int TYPE_JSP = 2;

	WebApplicationContext _springContext = null;

	public CacheService()
	{
	}

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);

		_springContext = WebApplicationContextUtils.getRequiredWebApplicationContext(config.getServletContext());

	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		doGet(request, response);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		Vector files = null;
		Object contents = null;
		try
		{

			// Get the list of files from the request
			files = this.getFileList(request);
			if (files == null)
			{
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			}

			// Get the files requested
			if (files != null)
			{
				contents = getFiles(files);

				// Write the files to the response
				if (contents != null)
				{
					writeFiles(response, contents);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (!response.isCommitted())
			{
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	protected Vector getFileList(HttpServletRequest request)
	{
		Object obj = null;
		Vector files = null;
		ObjectInputStream objectStream = null;

		try
		{
			ServletInputStream inputStream = request.getInputStream();
			if (inputStream != null)
			{
				GZIPInputStream gzipInputStream = new GZIPInputStream(
						inputStream);
				if (gzipInputStream != null)
				{
					try
					{
						// The file list is a Vector of String paths
						objectStream = new ObjectInputStream(gzipInputStream)
						{
							protected Class resolveClass(ObjectStreamClass desc)
									throws IOException, ClassNotFoundException
							{
								String name = desc.getName();
								if (!Vector.class.getName().equals(name)
										&& !String.class.getName().equals(name)
										&& !Object[].class.getName().equals(name))
								{
									throw new InvalidClassException(name,
											"Unexpected class in file list");
								}
								return super.resolveClass(desc);
							}

							protected Class resolveProxyClass(String[] interfaces)
									throws IOException, ClassNotFoundException
							{
								throw new InvalidClassException(
										"Unexpected proxy class in file list");
							}
						};
						obj = objectStream.readObject();

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Clean up
			try
			{
				if (objectStream != null)
				{
					objectStream.close();
				}
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
		}

		// Load the Vector object
		if (obj instanceof Vector)
		{
			files = (Vector) obj;
		}

		return files;
	}

	protected void writeFiles(HttpServletResponse response, Object obj)
			throws IOException
	{
		// Write the file content back to the client as a gzipped byte array
		response.setHeader("Content-Encoding", "gzip");

		// Write the files to a gzipped object output stream
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(
				byteArrayOutputStream);
		objectOutputStream.writeObject(obj);

		// Get the response Output stream
		GZIPOutputStream gzipOut = new GZIPOutputStream(response
				.getOutputStream());

		// Write the stream
		gzipOut.write(byteArrayOutputStream.toByteArray());

		// Close up
		gzipOut.finish();
		gzipOut.flush();
		gzipOut.close();
		byteArrayOutputStream.close();
	}

	/**
	 * Method to create a <code>Map</code> containing the files requested
	 * 
	 * @param files
	 *            Vector containing the local relative paths to the files
	 *            requested.
	 * @return Map containing the files requested.
	 */
	protected Object getFiles(Vector files)
	{
		Hashtable cachedFiles = new Hashtable();
		String filePath = null;
		int fileType = -1;
		Object fileObj = null;

		// Load each file and collect its contents to send back to the client
		if (files != null)
		{
			int size = files.size();
			for (int index = 0; index < size; index++)
			{
				filePath = (String) files.elementAt(index);

				if (filePath != null)
				{
					fileType = getFileType(filePath);

					// Get the file based on the file type
					switch (fileType)
					{
					case TYPE_XAL:
						fileObj = readFile(filePath);
						if (fileObj != null)
						{
							cachedFiles.put(filePath, fileObj);
						}
						break;
					case TYPE_JSP:
						fileObj = getJsp(filePath);
						if (fileObj != null)
						{
							cachedFiles.put(filePath, fileObj);
						}
						break;
					}
				}
			}
		}

		return cachedFiles;
	}

	protected Object readFile(String filePath)
	{
		Resource resource = null;
		InputStreamReader reader = null;
		BufferedReader bufferedReader = null;
		String line = null;
		StringBuffer buffer = new StringBuffer();

		// Get the file
		// Only relative paths inside the web application may be read
		String checkPath = "/" + filePath.replace('\\', '/');
		if (filePath.indexOf(':') != -1 || checkPath.indexOf("/../") != -1)
		{
			return new IOException("Invalid file path " + filePath);
		}
		resource = _springContext.getResource(filePath);

		// Read the file
		try
		{
			reader = new InputStreamReader(resource.getInputStream());
			bufferedReader = new BufferedReader(reader);

			while ((line = bufferedReader.readLine()) != null)
			{
				buffer.append(line);
				buffer.append("\n");
			}

			bufferedReader.close();
			reader.close();

		}
		catch (Exception e)
		{
			return e;
		}
		finally
		{
			try
			{
				if (bufferedReader != null)
				{
					bufferedReader.close();
				}
				else if (reader != null)
				{
					reader.close();
				}
			}
			catch (IOException e1)
			{
			}
		}

		return buffer.toString();
	}

	protected Object getJsp(String jspFile)
	{
		MockHttpServletResponse obnoNorResponse = new MockHttpServletResponse();

		final ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder
				.currentRequestAttributes();
		final HttpServletRequest obnoNorRequest = requestAttributes
				.getRequest();

		// Must have a '/' in front of jspFile for getRequestDispatcher to work.
		if (jspFile.indexOf("/") != 0)
		{
			jspFile = "/" + jspFile;
		}

		// Only the JSPs that clients may reach are run: none in WEB-INF or META-INF, nor one named
		// with escapes (%) or path parameters (;), which the container decodes and drops
		String checkPath = jspFile.replace('\\', '/').toUpperCase();
		if (checkPath.indexOf("/WEB-INF/") != -1 || checkPath.indexOf("/META-INF/") != -1
				|| checkPath.indexOf('%') != -1 || checkPath.indexOf(';') != -1)
		{
			return new IOException("Invalid file path " + jspFile);
		}

		RequestDispatcher rd = obnoNorRequest.getRequestDispatcher(jspFile);

		// The container includes only into its own response or a wrapper of it: the wrapper
		// hands the JSP the writer and stream of obnoNorResponse, which collects the output.
		HttpServletResponse includeResponse = new HttpServletResponseWrapper(requestAttributes.getResponse())
		{
			public PrintWriter getWriter() throws UnsupportedEncodingException
			{
				return obnoNorResponse.getWriter();
			}

			public ServletOutputStream getOutputStream()
			{
				return obnoNorResponse.getOutputStream();
			}
		};

		try
		{
			rd.include(obnoNorRequest, includeResponse);
		}
		catch (Exception e)
		{
			return e;
		}

		IOException sre = null;

		int response = obnoNorResponse.getStatus();

		int responseLength = obnoNorResponse.getContentAsByteArray().length;

		if (response == 200 && responseLength > 0)
		{
			try
			{
				return obnoNorResponse.getContentAsString();
			}
			catch (Exception e)
			{
				return e;
			}
		}
		else
		{
			sre = new IOException("Unable to location file " + jspFile
					+ ".  Path may not be correct");
			return sre;

		}

	}

	protected int getFileType(String filePath)
	{
		int fileType = TYPE_INVALID;
		String suffix = null;
		int dotIndex = -1;

		// Get the length
		if (filePath != null)
		{
			int size = filePath.length();

			// Find the period
			dotIndex = filePath.lastIndexOf(".");

			// Process
			if (dotIndex != -1)
			{
				if ((dotIndex + 1) < size)
				{
					suffix = filePath.substring(dotIndex + 1, size);
				}
			}

			if (suffix != null)
			{
				suffix = suffix.toLowerCase();
				if ("xal".equals(suffix))
				{
					fileType = TYPE_XAL;
				}
				else if ("jsp".equals(suffix))
				{
					fileType = TYPE_JSP;
				}
			}
		}
		return fileType;
	}
}
