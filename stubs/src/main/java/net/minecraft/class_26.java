// Stand-in for Minecraft's PersistentStateManager (class_26): states by id, read from and written to <world>/data/<id>.dat as JSON.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final File dir;
    private final Map<String, class_18> loaded = new HashMap<>();

    class_26(File dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> supplier, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            File file = new File(dir, id + ".dat");
            try {
                state = file.exists()
                    ? reader.apply(class_2487.fromJson(com.google.gson.JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()))
                    : supplier.get();
            } catch (IOException e) {
                throw new RuntimeException("Could not read " + file, e);
            }
            loaded.put(id, state);
        }
        return (T) state;
    }

    void save() throws IOException {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            if (!e.getValue().dirty) continue;
            Files.createDirectories(dir.toPath());
            Files.writeString(new File(dir, e.getKey() + ".dat").toPath(), e.getValue().method_75(new class_2487()).toJson().toString());
            e.getValue().dirty = false;
        }
    }
}
