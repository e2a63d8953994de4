/*
 * Persists a JSON list of tags in one file and hands it out once: a load reads the file, empties
 * it, parses it with Gson and passes the list to a callback. Two static flags, one per load
 * method, are shared by every instance and stop a repeated load until cleared here on a parse
 * error or by PushNetworkTask's response callbacks. appendTags merges new items with what is
 * stored and trims the result to maxSize before rewriting the file. I/O errors are logged rather
 * than thrown, and a failed read counts as empty content.
 */
package app.push;

import app.push.notify.Logger2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class TagStore {
    /**
     * Static, so one successful loadTags on any instance blocks later loads everywhere until the
     * flag is reset.
     */
    public static boolean tagsLoaded;
    public static boolean secondaryTagsLoaded;
    public String cachedTags;
    public String cachedSecondaryTags;
    /**
     * Upper bound on the list length appendTags writes; with 3, a merged list of 4 loses its first
     * item.
     */
    public final int maxSize;
    public final File file;

    static {
        new ArrayDeque<>();
        new ArrayDeque<>();
        tagsLoaded = false;
        secondaryTagsLoaded = false;
    }

    /**
     * Creates the file if it is missing; a creation failure is only logged, and readFile then
     * returns an empty string.
     */
    public TagStore(File file, int maxSize) {
        this.maxSize = maxSize;
        this.file = file;
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger2.logException("a", e);
            }
        }
    }

    /**
     * Joins lines with no separator, so line breaks are dropped from the content, and closes the
     * reader it wraps.
     */
    public static String readAll(FileReader fileReader) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line);
        }
        bufferedReader.close();
        return sb.toString();
    }

    // Stored tags are consumed: the file is cleared right after it has been read.
    public final void loadTags(ListCallback adapterItemFactory) {
        if (!TagStore.tagsLoaded) {
            this.cachedTags = readFile();
            writeFile("");
            if (this.cachedTags.equals("") || this.cachedTags == null) {
                return;
            }
            TagStore.tagsLoaded = true;
            List list = null;
            try {
                // Parsing into a raw ArrayList lets Gson choose element types, so JSON objects
                // come back as maps and numbers as doubles.
                list = (List) new Gson().fromJson(this.cachedTags, ArrayList.class);
            } catch (JsonSyntaxException e2) {
                // The file is already empty by now, so corrupt content is lost and only the flag
                // is reset.
                Logger2.logDebug("a", "Tag store corrupted, clearing cached tags");
                TagStore.tagsLoaded = false;
                return;
            }
            adapterItemFactory.onResult(list);
        }
    }

    public final void loadSecondaryTags(ListCallback adapterItemFactory) {
        // Reads and empties the same file as loadTags, so whichever load runs first receives the
        // stored tags and the other finds the file empty.
        if (!TagStore.secondaryTagsLoaded) {
            this.cachedSecondaryTags = readFile();
            writeFile("");
            if (this.cachedSecondaryTags.equals("") || this.cachedSecondaryTags == null) {
                return;
            }
            TagStore.secondaryTagsLoaded = true;
            List list = null;
            try {
                list = (List) new Gson().fromJson(this.cachedSecondaryTags, ArrayList.class);
            } catch (JsonSyntaxException e2) {
                Logger2.logDebug("a", "Tag store corrupted, clearing cached tags");
                TagStore.secondaryTagsLoaded = false;
                return;
            }
            adapterItemFactory.onResult(list);
        }
    }

    /**
     * Returns the whole content, or an empty string on any exception such as a missing file.
     */
    public final String readFile() {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(this.file);
            return readAll(fileReader);
        } catch (Exception e) {
            Logger2.logException("a", e);
            return "";
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Logger2.logException("a", e);
                }
            }
        }
    }

    /**
     * Adds the stored items after the caller's items inside the caller's own list, so that list
     * must accept addAll and remove, then drops items from the front while it exceeds maxSize.
     * Example: maxSize 3, new [a, b], stored [c, d] gives [a, b, c, d], then [b, c, d].
     */
    public final void appendTags(List list) {
        String readFile = readFile();
        List list2 = null;
        try {
            list2 = (List) new Gson().fromJson(readFile, ArrayList.class);
        } catch (JsonSyntaxException e) {
            Logger2.logDebug("a", "Tag store corrupted, clearing cached tags");
            writeFile("");
        }
        // An empty file parses to null, and a corrupt one leaves null after the catch, so both
        // start from an empty list.
        if (list2 == null) {
            list2 = new ArrayList();
        }
        list.addAll(list2);
        if (list.size() > this.maxSize) {
            int excess = list.size() - this.maxSize;
            for (int i = 0; i < excess; i++) {
                list.remove(0);
            }
        }
        writeFile(new Gson().toJson(list));
    }

    /**
     * Replaces the whole file content rather than appending, using the platform default charset.
     */
    public final void writeFile(final String string) {
        try {
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(this.file));
            outputStreamWriter.write(string);
            outputStreamWriter.close();
        } catch (IOException e) {
            Logger2.logException("a", e);
        }
    }
}
