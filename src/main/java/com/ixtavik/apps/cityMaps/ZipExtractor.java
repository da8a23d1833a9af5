package com.ixtavik.apps.cityMaps;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
 
    /**
     * Write the current zip entry to a file.
     * @param zip
     * @param path
     * @throws IOException
     */
    private void writeEntry(ZipInputStream zip, String path) throws IOException {
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(path));
        byte[] buf = new byte[4096];
        int len;
         
        try {
            // read returns -1 at the end of the current entry, not at the end of the whole
            // archive.
            while((len = zip.read(buf)) != -1){
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
        }
    }   
     
    /**
     * Extract all entries of a zip file into a directory.
     * @param zipFilePath
     * @param targetDirectory
     * @throws IOException
     */
    public void unzip( String zipFilePath, String targetDirectory) throws IOException {
        File targetFile = new File(targetDirectory);
        if(!targetFile.exists()){
            targetFile.mkdirs();
        }       
        // Entries are checked against this canonical path, in which links and ".." parts are
        // resolved.
        String targetCanonical = targetFile.getCanonicalPath();
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry entry = zis.getNextEntry();
              
        while(entry != null) {
            String filePath = targetDirectory + File.separator + entry.getName();
            String entryCanonical = new File(filePath).getCanonicalPath();
            // Adding the separator stops a sibling such as /data/maps2 from passing as inside
            // /data/maps.
            if (!entryCanonical.equals(targetCanonical)
                    && !entryCanonical.startsWith(targetCanonical + File.separator)) {
                zis.close();
                throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
            }
             // A file entry needs its parent directory to exist already. The mkdir below creates
             // only one level.
             if(!entry.isDirectory()){
                 
                 // if the entry is a file, write it to disk.
                 writeEntry(zis,filePath);
             }  else {
                 // if the entry is a directory, make the directory 
                 File dir = new File(filePath);
                 dir.mkdir();
             }
             zis.closeEntry();
             entry = zis.getNextEntry();
         }       
         // An archive with no entries writes nothing. Existing files with the same name are
         // overwritten.
         zis.close();
    }      
}
