/*
 * Compiles in-memory Java sources with the Eclipse JDT compiler and returns the class files as
 * CompiledClass objects, also writing each one to a classes directory. During compilation,
 * NameEnvironment resolves type lookups first from the sources being compiled and then from .class
 * resources found through the given class loaders. CompilationUnit adapts each SourceFile to the
 * compiler's unit interface. CompilerRequestor gathers error problems and compiled classes as each
 * unit's result arrives. If any error was recorded, every error is logged and compile throws
 * instead of returning classes.
 */
package com.obnonor.server.webservices;

import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.webservices.WebServiceException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.internal.compiler.ClassFile;
import org.eclipse.jdt.internal.compiler.CompilationResult;
import org.eclipse.jdt.internal.compiler.DefaultErrorHandlingPolicies;
import org.eclipse.jdt.internal.compiler.ICompilerRequestor;
import org.eclipse.jdt.internal.compiler.IErrorHandlingPolicy;
import org.eclipse.jdt.internal.compiler.IProblemFactory;
import org.eclipse.jdt.internal.compiler.classfmt.ClassFileReader;
import org.eclipse.jdt.internal.compiler.classfmt.ClassFormatException;
import org.eclipse.jdt.internal.compiler.env.ICompilationUnit;
import org.eclipse.jdt.internal.compiler.env.INameEnvironment;
import org.eclipse.jdt.internal.compiler.env.NameEnvironmentAnswer;
import org.eclipse.jdt.internal.compiler.problem.DefaultProblemFactory;

public class JdtCompiler implements JavaCompiler
{
	/**
	 * Joins name segments into dotted names.
	 */
	private static final String SEPARATOR = ".";
	
	/**
	 * Keeps compiling after errors so problems from all units are reported at once.
	 */
	private static final IErrorHandlingPolicy ERROR_HANDLING_POLICY = 
		DefaultErrorHandlingPolicies.proceedWithAllProblems();

	/**
	 * Shared by every compilation; filled once in the static block below.
	 */
	private static final Map SETTINGS = new HashMap();
	
	static
	{
		// A failure here is only logged, so class initialization still completes.
		try
		{			
			// Line numbers and source file names go into class files, and uses of deprecated code
			// are not reported.
			SETTINGS.put("org.eclipse.jdt.core.compiler.debug.lineNumber", "generate");
			SETTINGS.put("org.eclipse.jdt.core.compiler.debug.sourceFile", "generate");
			SETTINGS.put("org.eclipse.jdt.core.compiler.problem.deprecation", "ignore");

			// Sources are parsed at the 1.1 language level and emitted for a 1.1 target, so code
			// given to this compiler must stay within that level.
			SETTINGS.put("org.eclipse.jdt.core.compiler.codegen.targetPlatform", "1.1");
			SETTINGS.put("org.eclipse.jdt.core.compiler.source", "1.1");
		}
		catch(Throwable t) { LogFactory.getLog("WebServiceBroker").exception(t); }
	}

	/**
	 * Problem messages use the default locale.
	 */
	private static final IProblemFactory PROBLEM_FACTORY = 
		new DefaultProblemFactory(Locale.getDefault());
	
	/**
	 * Static and used by the nested classes too; null until the first JdtCompiler is constructed,
	 * so an instance must exist before compile or any callback runs.
	 */
	private static Log s_log = null;
	/**
	 * Synchronized so concurrent constructors fetch the broker's log only once.
	 */
	private static synchronized void initLog()
	{
		if(s_log == null)
		{
			s_log = WebServiceBrokerImpl.getInstance().getLog();
		}
	}
	
	JdtCompiler()
	{
		initLog();
	}
	
	public CompiledClass[] compile(String name, SourceFile[] sourceFiles, File classesDir, PerformanceMeter meter)
	throws WebServiceException
	{
		// Without explicit loaders, referenced classes resolve only through the Obnonor class
		// loader.
		return compile(name,sourceFiles,classesDir,new ClassLoader[] { ObnonorClassLoader.getInstance() }, meter);
	}
	
	/**
	 * Loader order matters: the first loader that has a class resource supplies it.
	 */
	public CompiledClass[] compile(String name, SourceFile[] sourceFiles, File classesDir, ClassLoader [] loaders, PerformanceMeter meter) 
	throws WebServiceException 
	{
		if(s_log.isDebug())
		{
			s_log.debug("About to compile " + sourceFiles.length + " source file(s) " +
						"for service \"" + name + "\"");
	
			for(int i=0; i < sourceFiles.length; i++)
			{
				s_log.debug("         " + i + ") " + sourceFiles[i]);
			}
		}
		
		// One unit per source file, in the same order.
		CompilationUnit[] units = new CompilationUnit[sourceFiles.length];
		
		for(int i=0; i < units.length; i++)
		{
			units[i] = new CompilationUnit(sourceFiles[i]);
		}
		
		NameEnvironment env = new NameEnvironment(units,loaders);
		CompilerRequestor requestor = new CompilerRequestor(classesDir);
		
		org.eclipse.jdt.internal.compiler.Compiler compiler = 
			new org.eclipse.jdt.internal.compiler.Compiler(env, ERROR_HANDLING_POLICY, SETTINGS, requestor, PROBLEM_FACTORY);
		
		// Runs synchronously; the requestor gets each unit's result during this call.
		compiler.compile(units);
		
		if(requestor.hasErrors())
		{
			CompilationProblem[] problems = requestor.getCompilationProblems(); 
			for(int i=0; i < problems.length; i++)
			{
	            s_log.error(problems[i].getMessage() + "\nFile=" + problems[i].getSourceFileName() + 
	            			" Line=" + problems[i].getLineNumber());
			}

			// Thrown only after every error has been logged; classes from results accepted before
			// the first error may already be written to classesDir.
			throw new WebServiceException("compilationErrors",name);
		}		
		
		return requestor.getCompiledClasses();
	}

	/**
	 * Resolves type and package names for the compiler, with units being compiled taking priority
	 * over class files from the loaders.
	 */
	private static final class NameEnvironment implements INameEnvironment
	{
		private ClassLoader[] _classloaders = null;
		/**
		 * Keyed by dotted fully qualified name, the same form the lookups build from segment
		 * arrays.
		 */
		private Map _classNameToCompilationUnit = new HashMap();
		
		public NameEnvironment(CompilationUnit[] units, ClassLoader[] loaders)
		{
			_classloaders = loaders;
			
			for(int i=0; i < units.length; i++)
			{
				_classNameToCompilationUnit.put(units[i].getFullyQualifiedName(), units[i]);
			}
		}
		
		/**
		 * Example: {"java","lang","String"} becomes "java.lang.String".
		 */
		public NameEnvironmentAnswer findType(char[][] compoundTypeName)
		{
			StringBuffer buff = new StringBuffer();
			for(int i=0; i < compoundTypeName.length; i++)
			{
				if(i > 0)
				{
					buff.append(SEPARATOR);
				}

				buff.append(compoundTypeName[i]);
			}

			return findType(buff.toString());
		}

		/**
		 * Example: type "Foo" in {"com","obnonor"} becomes "com.obnonor.Foo"; with no package
		 * segments it is just "Foo".
		 */
		public NameEnvironmentAnswer findType(char[] typeName, char[][] packageName)	
		{							
			StringBuffer buff = new StringBuffer();
			for(int i=0; i < packageName.length; i++)
			{
				if(i > 0)
				{
					buff.append(SEPARATOR);
				}

				buff.append(packageName[i]);
			}

			if(packageName.length > 0)
			{
				buff.append(SEPARATOR);
			}
			buff.append(typeName);
			return findType(buff.toString());
		}
		
		public boolean isPackage(char [][] parentPackageName, char [] packageName)
		{
			StringBuffer buff = new StringBuffer();
		
			if(parentPackageName != null)
			{
				for(int i=0; i < parentPackageName.length; i++)
				{
					if(i > 0)
					{
						buff.append(SEPARATOR);
					}
	
					buff.append(parentPackageName[i]);
				}
			}
			
			// A capitalised name under a parent that is not a package is answered as not a
			// package, so it is taken as a type name.
			if(Character.isUpperCase(packageName[0]) && !isPackage(buff.toString()))
			{
				return false;
			}
			else
			{
				// Avoids a leading dot when there is no parent package.
				if(buff.length() > 0)
				{
					buff.append(SEPARATOR);
				}
				buff.append(packageName);
				return isPackage(buff.toString());
			}
		}

		public void cleanup() { }
		
		private boolean isPackage(String pkg)
		{
			// A name matching a unit being compiled is a type, so it cannot be a package.
			if(_classNameToCompilationUnit.containsKey(pkg))
			{
				return false;
			}
			else
			{			
				String asClass = pkg.replace('.','/') + ".class";
	
				/* Find the first non-null if there is one. The idea here is that if 
				 * the class exists, then pkg is not a package. Otherwise, it's assumed
				 * that it's a package (say, for example, that the class doesn't exist yet) */
				InputStream is = null;
				for(int i=0; is == null && i < _classloaders.length; i++)
				{
					is = _classloaders[i].getResourceAsStream(asClass);
				}
				
				// The stream was opened only to test that the class exists, so it is closed at
				// once.
				if(is != null)
				{
					try { is.close(); }
					catch(IOException ioe) { if(s_log.isDebug()) { s_log.exception("Trying to clean up the input stream.",ioe); } }
					return false;
				}
				return true;
			}
		}
		
		/**
		 * Returns null when the name is neither a unit nor a loader resource, and also, after
		 * logging, when reading or parsing the class file fails; the compiler gets the same answer
		 * in both cases.
		 */
		private NameEnvironmentAnswer findType(String className)
		{
			NameEnvironmentAnswer answer = null;
			InputStream is = null;
			try
			{
                if(_classNameToCompilationUnit.containsKey(className))
                {
                    ICompilationUnit compilationUnit = 
                        (ICompilationUnit)_classNameToCompilationUnit.get(className);
                    answer = new NameEnvironmentAnswer(compilationUnit, null);
                }
                else
                {
                    // Example: "com.obnonor.Foo" is looked up as resource "com/obnonor/Foo.class".
                    String resourceName = className.replace('.','/') + ".class";

                    int i = 0;
                    for(; is == null && i < _classloaders.length; i++)
                    {
                        is = _classloaders[i].getResourceAsStream(resourceName);
                    }
                    
                    if(is != null)
                    {
                        // A pooled 16 KiB buffer copies the stream; the inner finally returns it
                        // to the pool even if reading fails.
                        byte[] buff = ByteBufferPool.checkout(16*1024);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(buff.length);
                        
                        try
                        {
                            int count;
                            // Loops to end of stream, so class files larger than the buffer are
                            // read whole.
                            while((count = is.read(buff,0,buff.length)) > 0)
                            {
                                baos.write(buff,0,count);
                            }
                            baos.flush();
                        }
                        finally { ByteBufferPool.checkin(buff); }
                        
                        byte[] classBytes = baos.toByteArray();
                        char[] fileName = className.toCharArray();
                        // The class name serves as the reader's file name.
                        ClassFileReader classFileReader = new ClassFileReader(classBytes, fileName, true);
                        NameEnvironmentAnswer classAnswer = new NameEnvironmentAnswer(classFileReader, null);
                        
                        answer = classAnswer;
                    }                   
                }
            }
			catch(IOException ioe) { s_log.exception("Compilation error",ioe); }
			catch(ClassFormatException cfe) { s_log.exception("Compilation error",cfe); }
			finally
			{
                // Closes the stream on every path, including read and format failures.
                if(is != null)
                {
                    try { is.close(); } 
                    catch(IOException ioe) 
                    { if(s_log.isDebug()) { s_log.exception("Trying to clean up the input stream.",ioe); } }
                }
            }
            
			return answer;
		}		
	}
	
    /**
     * Presents a SourceFile to the compiler; contents are taken from the source each time they are
     * requested.
     */
    private static final class CompilationUnit implements ICompilationUnit
    {
    	private SourceFile _sourceFile = null;
    	
        public CompilationUnit(SourceFile source)
        {
        	_sourceFile = source;
        }

        public String getFullyQualifiedName() 
        {
        	return _sourceFile.getFullyQualifiedName(); 
        }
        
        public synchronized char[] getContents() 
        {
        	return _sourceFile.getSource().toCharArray();
        }
        
        public char[] getMainTypeName() 
        {
        	return _sourceFile.getTypeName().toCharArray();
        }
        
        /**
         * "com.obnonor.x" gives {"com","obnonor","x"}; an empty package gives a zero-length array.
         */
        public char[][] getPackageName()
        {
        	StringTokenizer toker = new StringTokenizer(_sourceFile.getPackageName(),SEPARATOR);
        	char[][] pkgParts = new char[toker.countTokens()][];
        	
        	for(int i=0; i < pkgParts.length; i++)
        	{
        		pkgParts[i] = toker.nextToken().toCharArray();
        	}
        	
        	return pkgParts;
        }
        
        /**
         * The file name is the dotted fully qualified type name, not a filesystem path.
         */
        public char[] getFileName() 
        {
        	return _sourceFile.getFullyQualifiedName().toCharArray();
        }
	}

    private static final class CompilerRequestor implements ICompilerRequestor
    {
    	/**
    	 * Holds errors only; warnings are logged at debug level and dropped.
    	 */
    	private List _problems = new ArrayList();
		private List _compiledClasses = new ArrayList();
    	private File _outputDir = null;
    	
    	public CompilerRequestor(File outputDir)
    	{
    		_outputDir = outputDir;
    	}
    	
		/**
		 * Called once per compiled unit. Classes are built only while no error has been recorded,
		 * so after any unit fails, later units' classes are neither written nor returned, while
		 * earlier ones stay written.
		 */
		public void acceptResult(CompilationResult result)
		{
			if(result.hasProblems())
			{
				handleProblems(result);
			}

			if(_problems.size() == 0)
			{
				try { buildCompiledClasses(result); }
				catch(IOException ioe) 
				{
					// The failure is logged and not rethrown, so compile can still succeed with
					// fewer classes than were compiled.
					s_log.exception("Couldn't write classes",ioe); 
				}
			}
		}

		public CompiledClass[] getCompiledClasses()
		{
			CompiledClass[] classes = new CompiledClass[_compiledClasses.size()]; 
			return (CompiledClass[])_compiledClasses.toArray(classes);
		}
		
		public CompilationProblem[] getCompilationProblems()
		{
			CompilationProblem[] problems = new CompilationProblem[_problems.size()]; 
			return (CompilationProblem[])_problems.toArray(problems);
		}
		
		public boolean hasErrors()
		{
			return _problems.size() > 0; 
		}
    	
    	private void handleProblems(CompilationResult result)
    	{
            IProblem[] problems = result.getProblems();
            
			for(int i=0; i < problems.length; i++)
			{
				IProblem problem = problems[i];
                String file = new String(problems[i].getOriginatingFileName());
											
				if(problem.isError())
				{
		            // Keeps file, line and message so compile can log each error.
		            _problems.add(new CompilationProblem(file,problem.getSourceLineNumber(),problem.getMessage()));
				}
				else if(s_log.isDebug())
                {
                        s_log.debug("COMPILATION WARNING: file=" + file + " line=" + problem.getSourceLineNumber() + " problem=" + problem.getMessage());
                }
			}			
    	}
    	
    	/**
    	 * The last name segment is the simple type name and the rest form the package:
    	 * {"com","obnonor","Foo"} gives package "com.obnonor" and type "Foo".
    	 */
    	private void buildCompiledClasses(CompilationResult result) throws IOException
    	{
			ClassFile[] classFiles = result.getClassFiles();

	    	for(int i=0; i < classFiles.length; i++)
			{
				ClassFile classFile = classFiles[i];
				char[][] compoundName = classFile.getCompoundName();
				
				StringBuffer buff = new StringBuffer();
				for(int j=0; j < compoundName.length-1; j++)
				{
					if(j > 0)
					{
						buff.append(SEPARATOR);
					}
	
					buff.append(compoundName[j]);
				}

				// Built without a Class object; callers must attach one with setClassObject before
				// using its predicates.
				CompiledClass cls = 
					new CompiledClass(	buff.toString(),
										new String(compoundName[compoundName.length-1]),
										classFile.getBytes());
				
				// Written before being listed, so if writing throws, this class and the rest of
				// this result are left out of the returned classes.
				cls.writeFile(_outputDir);
				
				_compiledClasses.add(cls);
			}
    	}
    }
}
