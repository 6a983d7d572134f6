/*
 * Under Robolectric with a plain Application, checks that classes of the build load once their
 * static blocks run. One test builds a FloatPoint, checks its fields and expects its native method
 * o000Oo to throw UnsatisfiedLinkError, since no library provides its body. The other walks
 * target/classes, loads every class whose bytes contain a marker string, and fails listing each
 * class whose initialisation threw.
 */
package com.s;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import partner.WoundMale.WoundMale.FloatPoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackerStandInTest {

  @Test
  public void packedClassLoadsAndItsOwnNativeMethodsStayUnbound() {
    // the static block registers with com.s.s and runs its com.s.ma hook
    FloatPoint point = new FloatPoint(1.5f, 2f);
    assertEquals(1.5f, point.x, 0f);
    assertEquals(2f, point.y, 0f);
    try {
      point.o000Oo(1f);
      fail("a packed class's own native method has no body here");
    } catch (UnsatisfiedLinkError expected) {
      // its body was in the packer's library, which is not in the tree
    }
  }

  /** Every class of the build whose static block runs the packer's hooks initialises. */
  @Test
  public void everyPackedClassInTheBuildLoads() throws IOException {
    Path classes = Paths.get("target/classes");
    List<String> failed = new ArrayList<>();
    int packed = 0;
    try (Stream<Path> files = Files.walk(classes)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        String name = classes.relativize(file).toString();
        // Only class files count, and classes under com/s/ are skipped.
        if (!name.endsWith(".class") || name.startsWith("com/s/")) continue;
        byte[] bytes = Files.readAllBytes(file);
        // ISO-8859-1 maps every byte to one character, so any class file's bytes can be searched
        // as text.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("O0000oO0")) continue;
        packed++;
        // Dropping the six characters of ".class" and turning slashes into dots gives the binary
        // name, e.g. a/b/C.class becomes a.b.C.
        String className = name.substring(0, name.length() - 6).replace('/', '.');
        try {
          // Passing true runs the static initialiser; any Throwable from it is recorded rather
          // than ending the walk.
          Class.forName(className, true, getClass().getClassLoader());
        } catch (Throwable e) {
          failed.add(className + ": " + e);
        }
      }
    }
    // Requiring at least one marked class keeps the test from passing on an empty or wrong
    // directory.
    assertTrue("packed classes in the build", packed > 0);
    assertEquals(String.join("\n", failed), 0, failed.size());
  }
}
