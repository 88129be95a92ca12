// Stand-in for Minecraft's NbtCompound (class_2487): a typed map; a missing key reads as 0, false, "" or an empty array.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10569(String key, int v) { values.put(key, v); }
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public void method_10556(String key, boolean v) { values.put(key, v); }
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
    public void method_10582(String key, String v) { values.put(key, v); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * The array is copied on put and on get here, so later changes to either array never reach the
     * other, unlike the game's tag, which shares the array.
     */
    public void method_10564(String key, long[] v) { values.put(key, v.clone()); }
    public long[] method_10565(String key) { return values.get(key) instanceof long[] a ? a.clone() : new long[0]; }
    void putDouble(String key, double v) { values.put(key, v); }
    double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    void put(String key, class_2487 v) { values.put(key, v); }
    class_2487 getCompound(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    // Saved as JSON, each key tagged with its type: i int, z boolean, s string, J long array, d double, c compound.
    com.google.gson.JsonObject toJson() {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        values.forEach((k, v) -> {
            if (v instanceof Integer i) json.addProperty("i:" + k, i);
            else if (v instanceof Boolean b) json.addProperty("z:" + k, b);
            else if (v instanceof String s) json.addProperty("s:" + k, s);
            else if (v instanceof Double d) json.addProperty("d:" + k, d);
            else if (v instanceof class_2487 c) json.add("c:" + k, c.toJson());
            else if (v instanceof long[] a) {
                com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
                for (long l : a) arr.add(l);
                json.add("J:" + k, arr);
            }
        });
        return json;
    }

    static class_2487 fromJson(com.google.gson.JsonObject json) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
            String key = e.getKey().substring(2);
            com.google.gson.JsonElement v = e.getValue();
            switch (e.getKey().charAt(0)) {
                case 'i' -> nbt.method_10569(key, v.getAsInt());
                case 'z' -> nbt.method_10556(key, v.getAsBoolean());
                case 's' -> nbt.method_10582(key, v.getAsString());
                case 'd' -> nbt.putDouble(key, v.getAsDouble());
                case 'c' -> nbt.put(key, fromJson(v.getAsJsonObject()));
                case 'J' -> {
                    com.google.gson.JsonArray arr = v.getAsJsonArray();
                    long[] a = new long[arr.size()];
                    for (int i = 0; i < a.length; i++) a[i] = arr.get(i).getAsLong();
                    nbt.method_10564(key, a);
                }
                default -> throw new IllegalArgumentException("Unknown NBT tag " + e.getKey());
            }
        }
        return nbt;
    }
}
