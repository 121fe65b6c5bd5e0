/*
 * Stand-in for the device's media provider (the "media" authority behind
 * MediaStore.Video.Media.EXTERNAL_CONTENT_URI), which a JVM host does not have. The host (the
 * start class, the tests) registers it for the "media" authority.
 *
 * It lists the video files found, at query time, under the folder named by the system property
 * "mplayer.media.dir" (all sub-folders included, sorted by path; none when the property is unset
 * or names no folder). Each row is read from its real file: path, name, folder (bucket) name and
 * id, an id made from the path, size, and the date added (the file's last change, in seconds).
 * Duration and resolution come from Android's MediaMetadataRetriever and are null where it
 * tells nothing.
 *
 * It answers the queries and deletes the app makes: the whole video collection (or one video by
 * its id), a projection of the columns below, no selection or "_data=?" (delete by path removes
 * the file), and no sort order. Anything else is refused.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {

    public static final String MEDIA_DIR_PROPERTY = "mplayer.media.dir";

    private static final int VIDEOS = 1;
    private static final int VIDEO_ID = 2;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media", VIDEOS);
        URI_MATCHER.addURI(MediaStore.AUTHORITY, "external/video/media/#", VIDEO_ID);
    }

    private static final String[] COLUMNS = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
    };

    /** Video file extensions, with the MIME type of each. */
    private static final Map<String, String> VIDEO_TYPES = new LinkedHashMap<String, String>();

    static {
        VIDEO_TYPES.put("mp4", "video/mp4");
        VIDEO_TYPES.put("m4v", "video/mp4");
        VIDEO_TYPES.put("mkv", "video/x-matroska");
        VIDEO_TYPES.put("avi", "video/avi");
        VIDEO_TYPES.put("3gp", "video/3gpp");
        VIDEO_TYPES.put("webm", "video/webm");
        VIDEO_TYPES.put("mov", "video/quicktime");
        VIDEO_TYPES.put("wmv", "video/x-ms-wmv");
        VIDEO_TYPES.put("flv", "video/x-flv");
        VIDEO_TYPES.put("mpg", "video/mpeg");
        VIDEO_TYPES.put("mpeg", "video/mpeg");
    }

    private static final Pattern BY_PATH =
            Pattern.compile("\\s*" + MediaStore.Video.Media.DATA + "\\s*=\\s*\\?\\s*");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The platform media provider sorts by any given order, such as one by date; this stub
        // throws on every non-null sort order, so a caller here must pass null and gets rows
        // sorted by path.
        if (sortOrder != null) {
            throw new IllegalArgumentException("Sort order not supported: " + sortOrder);
        }
        String[] columns = projection == null ? COLUMNS : projection;
        for (String column : columns) {
            if (indexOf(column) < 0) {
                throw new IllegalArgumentException("Invalid column " + column);
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : select(uri, selection, selectionArgs)) {
            cursor.addRow(row(file, columns));
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : select(uri, selection, selectionArgs)) {
            if (file.delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case VIDEOS:
                return "vnd.android.cursor.dir/video";
            case VIDEO_ID:
                List<File> files = select(uri, null, null);
                return files.isEmpty() ? null : VIDEO_TYPES.get(extension(files.get(0)));
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike the platform media provider, which can add a video row, this stub throws on every
        // insert, as it does on update below.
        throw new UnsupportedOperationException("Insert not supported: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update not supported: " + uri);
    }

    /** The video files the uri and selection name. */
    private List<File> select(Uri uri, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);
        if (match != VIDEOS && match != VIDEO_ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String path = null;
        if (selection != null) {
            // The platform provider takes any SQL selection; this stub takes only "_data=?" with
            // exactly one argument. That argument is compared by exact string equality with each
            // file's absolute path, so a relative path matches no file.
            if (!BY_PATH.matcher(selection).matches() || selectionArgs == null
                    || selectionArgs.length != 1) {
                throw new IllegalArgumentException("Selection not supported: " + selection);
            }
            path = selectionArgs[0];
        }
        List<File> selected = new ArrayList<File>();
        for (File file : videoFiles()) {
            if (match == VIDEO_ID && id(file) != ContentUris.parseId(uri)) {
                continue;
            }
            if (path != null && !path.equals(file.getAbsolutePath())) {
                continue;
            }
            selected.add(file);
        }
        return selected;
    }

    /** Every video file under the media folder, sorted by path. */
    private static List<File> videoFiles() {
        List<File> files = new ArrayList<File>();
        String dir = System.getProperty(MEDIA_DIR_PROPERTY);
        if (dir != null) {
            collect(new File(dir).getAbsoluteFile(), files);
        }
        Collections.sort(files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (child.isFile() && VIDEO_TYPES.containsKey(extension(child))) {
                files.add(child);
            }
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Stable for a path, and within the int range. */
    private static long id(File file) {
        // The platform provider hands out row ids from its database; this stub derives the id from
        // the path each time. The sign bit is masked off, so a hash of -1 gives 2147483647 and
        // every id is non-negative.
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    private static int indexOf(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(column)) {
                return i;
            }
        }
        return -1;
    }

    private static Object[] row(File file, String[] columns) {
        boolean needsMetadata = false;
        for (String column : columns) {
            needsMetadata |= column.equals(MediaStore.Video.Media.DURATION)
                    || column.equals(MediaStore.Video.Media.RESOLUTION)
                    || column.equals(MediaStore.Video.Media.WIDTH)
                    || column.equals(MediaStore.Video.Media.HEIGHT);
        }
        Long duration = null;
        Integer width = null;
        Integer height = null;
        if (needsMetadata) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                duration = number(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION));
                Long w = number(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                Long h = number(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                width = w == null ? null : w.intValue();
                height = h == null ? null : h.intValue();
            } catch (RuntimeException e) {
                // An unreadable file: nothing is known of it.
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // nothing to free
                }
            }
        }

        File parent = file.getAbsoluteFile().getParentFile();
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            String column = columns[i];
            if (column.equals(MediaStore.Video.Media._ID)) {
                row[i] = id(file);
            } else if (column.equals(MediaStore.Video.Media.DATA)) {
                row[i] = file.getAbsolutePath();
            } else if (column.equals(MediaStore.Video.Media.DISPLAY_NAME)) {
                row[i] = file.getName();
            } else if (column.equals(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) {
                row[i] = parent == null ? null : parent.getName();
            } else if (column.equals(MediaStore.Video.Media.BUCKET_ID)) {
                row[i] = parent == null ? null
                        : (long) parent.getPath().toLowerCase(Locale.ROOT).hashCode();
            } else if (column.equals(MediaStore.Video.Media.SIZE)) {
                row[i] = file.length();
            } else if (column.equals(MediaStore.Video.Media.DATE_ADDED)) {
                row[i] = file.lastModified() / 1000;
            } else if (column.equals(MediaStore.Video.Media.DURATION)) {
                row[i] = duration;
            } else if (column.equals(MediaStore.Video.Media.RESOLUTION)) {
                row[i] = width == null || height == null ? null : width + "x" + height;
            } else if (column.equals(MediaStore.Video.Media.WIDTH)) {
                row[i] = width;
            } else if (column.equals(MediaStore.Video.Media.HEIGHT)) {
                row[i] = height;
            }
        }
        return row;
    }

    private static Long number(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
