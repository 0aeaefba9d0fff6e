package me.zenrenix.vape.vapeplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects Vape objects built from the top-level keys of vapes.yml.
 */
public class VapesManager {

    private List<Vape> vapes = new ArrayList<>();

    /**
     * Each call adds every entry again, so calling it twice gives duplicates.
     */
    public void inIt(){
        // gets all the information from the vapes.yml and turn it into vape objects
        ConfigManager cfgm = new ConfigManager();
        cfgm.setup();

        for (String key : cfgm.getVapes().getKeys(false)){ // iterates through all the main keys

            HashMap<String, Integer> effects = new HashMap<>(); 

            // gets all section keys
            for (String subkey : cfgm.getVapes().getConfigurationSection(key + ".effects").getKeys(false)){
                
                // A value that is not an integer is read as 0.
                effects.put(subkey, cfgm.getVapes().getInt(key + ".effects." + subkey));

            }

            vapes.add(new Vape(
                cfgm.getVapes().getString(key + ".name"),
                effects,
                cfgm.getVapes().getStringList(key + ".lore"),
                cfgm.getVapes().getStringList(key + ".color"),
                cfgm.getVapes().getString(key + ".item")
            ) );

        }    

    }

    public List<Vape> getVapes(){
        return vapes;
    }

}
