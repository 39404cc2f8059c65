// Stand-in for Minecraft's ITextComponent: a piece of styled text with appended siblings; Serializer turns it into JSON (gson).
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

public interface ITextComponent {
    /** The whole text: this component's own text followed by its siblings', without formatting. */
    String getString();

    /** This component's own text only. */
    String func_150261_e();

    Style getStyle();

    List<ITextComponent> getSiblings();

    class Serializer {
        private Serializer() {}

        public static String func_150696_a(ITextComponent component) {
            return toJsonTree(component).toString();
        }

        public static IFormattableTextComponent func_240643_a_(String json) {
            return fromJsonTree(JsonParser.parseString(json));
        }

        private static JsonElement toJsonTree(ITextComponent component) {
            JsonObject obj = new JsonObject();
            if (component instanceof TranslationTextComponent) {
                TranslationTextComponent t = (TranslationTextComponent) component;
                obj.addProperty("translate", t.func_150268_i());
                Object[] args = t.func_150271_j();
                if (args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : args) {
                        if (arg instanceof ITextComponent) with.add(toJsonTree((ITextComponent) arg));
                        else with.add(new JsonPrimitive(String.valueOf(arg)));
                    }
                    obj.add("with", with);
                }
            } else {
                obj.addProperty("text", component.func_150261_e());
            }
            Style style = component.getStyle();
            if (style.getColor() != null) obj.addProperty("color", style.getColor().getFriendlyName());
            if (style.boldOrNull() != null) obj.addProperty("bold", style.boldOrNull());
            if (style.italicOrNull() != null) obj.addProperty("italic", style.italicOrNull());
            if (!component.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (ITextComponent sibling : component.getSiblings()) extra.add(toJsonTree(sibling));
                obj.add("extra", extra);
            }
            return obj;
        }

        private static IFormattableTextComponent fromJsonTree(JsonElement json) {
            if (json.isJsonPrimitive()) return new StringTextComponent(json.getAsString());
            if (json.isJsonArray()) {
                IFormattableTextComponent first = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    IFormattableTextComponent c = fromJsonTree(e);
                    if (first == null) first = c;
                    else first.func_230529_a_(c);
                }
                return first == null ? new StringTextComponent("") : first;
            }
            JsonObject obj = json.getAsJsonObject();
            IFormattableTextComponent component;
            if (obj.has("translate")) {
                Object[] args = new Object[0];
                if (obj.has("with")) {
                    JsonArray with = obj.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < with.size(); i++) {
                        JsonElement e = with.get(i);
                        args[i] = e.isJsonPrimitive() ? e.getAsString() : fromJsonTree(e);
                    }
                }
                component = new TranslationTextComponent(obj.get("translate").getAsString(), args);
            } else {
                // An object with neither text nor translate becomes empty text here, unlike
                // Minecraft, which also reads score, selector, keybind and nbt components and
                // throws JsonParseException on any other object.
                component = new StringTextComponent(obj.has("text") ? obj.get("text").getAsString() : "");
            }
            TextFormatting color = obj.has("color") ? TextFormatting.byFriendlyName(obj.get("color").getAsString()) : null;
            Boolean bold = obj.has("bold") ? obj.get("bold").getAsBoolean() : null;
            Boolean italic = obj.has("italic") ? obj.get("italic").getAsBoolean() : null;
            component.func_230530_a_(Style.of(color, bold, italic));
            if (obj.has("extra")) {
                for (JsonElement e : obj.getAsJsonArray("extra")) component.func_230529_a_(fromJsonTree(e));
            }
            return component;
        }
    }
}
