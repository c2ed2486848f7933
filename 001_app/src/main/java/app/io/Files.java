/*
 * Reads files fully into byte arrays and lists a directory's children for tree walks. asByteSource
 * wraps a File and rejects null. Each read opens a fresh stream, copies it with Guava's
 * ByteStreams and closes it through a Closer, so failures surface as unchecked exceptions.
 */
package app.io;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.google.common.base.Preconditions;
import com.google.common.collect.TreeTraverser;
import com.google.common.graph.SuccessorsFunction;
import java.util.Arrays;
import java.util.Collections;

public abstract class Files {

   public static ByteSource asByteSource(File file)
   {
      return new FileByteSource(file);
   }

   public static byte[] toByteArray(File file)
   {
      return asByteSource(file).read();
   }
   
   /**
    * Both the traverser and the successors function walk the file tree through fileChildren, so
    * files and unreadable directories act as leaves.
    */
   private static final TreeTraverser<File> fileTreeTraverser = new TreeTraverser<File>() {

      @Override
      public Iterable<File> children(File file) {
         return fileChildren(file);
      }

      public String toString() {
         return "Files.fileTreeTraverser()";
      }

   };

   private static final SuccessorsFunction<File> placeholderSource =
         new SuccessorsFunction<File>() {
            @Override
            public Iterable<File> successors(File file) {
               return fileChildren(file);
            }
         };

   // A directory's entries; none for a file or an unreadable directory.
   private static Iterable<File> fileChildren(File file) {
      File[] files = file.isDirectory() ? file.listFiles() : null;
      return files == null ? Collections.<File>emptyList() : Collections.unmodifiableList(Arrays.asList(files));
   }

   private static final class FileByteSource extends ByteSource {

      private final File file;

      /**
       * Opening or reading failures such as FileNotFoundException or IOException are checked, so
       * rethrow wraps them in RuntimeException, and close failures during such a failure are
       * suppressed onto it. If reading succeeds but closing fails, Closer.close raises that
       * failure instead.
       */
      @Override
      public byte[] read(){
         Closer closer=Closer.create();
         try{
            FileInputStream in=(FileInputStream) closer.register(openStream());
            // The stream is closed in finally on both the normal and the failing path.
            return ByteStreams.toByteArray(in);
         }catch(Throwable t){
            throw closer.rethrow(t);
         }finally{
            closer.close();
         }
      }

      public FileInputStream openStream() throws FileNotFoundException {
         return new FileInputStream(file);
      }

      @Override public String toString() {
         return "Files.asByteSource(" + file + ")";
      }

      private FileByteSource(File file) {
         this.file = Preconditions.checkNotNull(file);
      }
   }
}
