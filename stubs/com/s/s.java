package com.s;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the packer runtime's loader (com.s.s): every packed class registers with it in its
 * static block, before its com.s.ma hook runs. The packer's native library, which bound those
 * hooks and holds the packed classes' method bodies, is not in the tree. On the first call in a
 * class loader this loads the small stand-in library that the system property packer.lib names
 * (stubs/native/packer.c, built by the Maven build) and has it bind com.s.ma's hooks to no-ops.
 * The packed classes' own native methods stay unbound (UnsatisfiedLinkError when called).
 */
public final class s {

    private static boolean bound;

    private s() {}

    public static synchronized void O0000oO0(int id, Class<?> c) {
        if (bound) return;
        bound = true;
        String lib = System.getProperty("packer.lib");
        if (lib == null || !new File(lib).isFile()) return;
        try {
            // a library file is loaded by one class loader only: each loader gets its own copy
            File copy = File.createTempFile("packer", ".so");
            copy.deleteOnExit();
            Files.copy(new File(lib).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        } catch (IOException e) {
            throw new UnsatisfiedLinkError("packer stand-in: " + e);
        }
        List<String> hooks = new ArrayList<>();
        for (Method m : ma.class.getDeclaredMethods()) {
            if (Modifier.isNative(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                hooks.add(m.getName());
            }
        }
        bind(ma.class, hooks.toArray(new String[0]));
    }

    private static native void bind(Class<?> ma, String[] names);
}
