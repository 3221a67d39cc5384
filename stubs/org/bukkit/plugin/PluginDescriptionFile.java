// Stand-in for the Bukkit API: a plug-in's details, read from its plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream){
		// Nothing is checked; Bukkit rejects a plugin.yml lacking name, main or version.
		yaml = new Yaml().load(stream);
	}
	public String getName(){
		return (String) yaml.get("name");
	}
	public String getMain(){
		return (String) yaml.get("main");
	}
	public String getDescription(){
		return (String) yaml.get("description");
	}
	public String getVersion(){
		return (String) yaml.get("version");
	}
	public String getWebsite(){
		return (String) yaml.get("website");
	}
	public List<String> getAuthors(){
		return (List<String>) yaml.getOrDefault("authors", List.of());
	}
	public Map<String, Map<String, Object>> getCommands(){
		return (Map<String, Map<String, Object>>) yaml.get("commands");
	}
}
