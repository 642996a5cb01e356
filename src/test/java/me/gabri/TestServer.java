package me.gabri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.Console;

/** The plug-in loaded on the stand-in server in a new folder, driven through its console. */
public final class TestServer {
	private final File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final Console console;
	private int read;

	/** Starts the server; each "key: value" setting replaces that key's line of the bundled config.yml. */
	public TestServer(String... settings) throws Exception {
		folder = Files.createTempDirectory(Paths.get("target"), "server").toFile();
		if (settings.length > 0) {
			setConfig(settings);
		}
		console = new Console(folder, new PrintStream(output, true, "UTF-8"));
	}

	public void setConfig(String... settings) throws Exception {
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
		for (String setting : settings) {
			config = config.replaceAll("(?m)^" + setting.substring(0, setting.indexOf(':')) + ":.*$", setting);
		}
		file("config.yml").getParentFile().mkdirs();
		Files.write(file("config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
	}

	/** Types the lines on the console and gives back what it printed since the last call. */
	public String send(String... lines) throws Exception {
		for (String line : lines) {
			console.handle(line);
		}
		String all = output.toString("UTF-8");
		String fresh = all.substring(read);
		read = all.length();
		return fresh;
	}

	public File file(String name) {
		return new File(folder, "plugins/GTACops/" + name);
	}

	public YamlConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}
}
