package com.fenreren.microej.systemmicrouigen;

import org.apache.tools.ant.BuildException;

public class GeneratorTask {

/**
 * Errors are printed first, then turned into a BuildException so the Ant build stops.
 */
public static void execute(GeneratorOptions o) {

		SystemMicroUIGenerator generator = new SystemMicroUIGenerator(o);
		try {
			generator.run();
			// display errors
			generator.errorHandler.outputError();
			// if there is an errors, must stop build
			if (generator.errorHandler.hasError()) {
				throw new BuildException("Ends with errors.");
			}
		} catch (BuildException e) {
			throw e;
		} catch (Throwable e) {
			// any other failure also stops the build, with its cause
			throw new BuildException(e);
		}
	}


}
