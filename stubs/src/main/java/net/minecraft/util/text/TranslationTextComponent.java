// Stand-in for Minecraft's TranslationTextComponent: a lang key resolved from assets/<ns>/lang/en_us.json (unknown key: the key).
package net.minecraft.util.text;

import java.util.IllegalFormatException;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return args;
    }

    @Override
    public String func_150261_e() {
        String pattern = LanguageMap.translate(key);
        if (args.length == 0) return pattern;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        try {
            // String.format takes any Java conversion here, unlike Minecraft, which parses only
            // %s, %n$s and %% itself.
            return String.format(pattern, plain);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
