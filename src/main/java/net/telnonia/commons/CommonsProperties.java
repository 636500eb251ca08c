package net.telnonia.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The name and version of this library, as set by the build in the
 * file commons.properties beside this class.
 */
public class CommonsProperties {

	/**
	 * Filled once by the constructor; the getters return null for any key the file does not hold.
	 */
	private Properties properties = new Properties();

	/**
	 * Constructor. Reads commons.properties from the class path.
	 */
	public CommonsProperties() {
		try {
			// A relative name, so it resolves inside this class's package: the file must sit in
			// net/telnonia/commons on the class path.
			InputStream in = CommonsProperties.class.getResourceAsStream("commons.properties");
			properties.load(in);
			in.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * @return the name of the library.
	 */
	public String getName() {
		return properties.getProperty("name");
	}

	/**
	 * @return the version of the library.
	 */
	public String getVersion() {
		return properties.getProperty("version");
	}

}
