/*
 * Picks drawable resources for a card reader model and holds a list of such resource ids.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class ReaderImageMapper extends SerializableRecord2 {
    public final List<Integer> imageIds = new ArrayList<>();

    public ReaderImageMapper(List<Integer> imagePaths) {
        // The given ids are copied into this object's own list.
        imageIds.addAll(imagePaths);
    }

    /**
     * Returns one or two drawable ids. Some reader ordinals get a reader image followed by a card
     * image; the others get a single reader image.
     */
    public static List<Integer> getDeviceImages(ReaderModel2 deviceKind) {
        List<Integer> imagePaths = new ArrayList<>();

        int imageResource;

        // picks images by the reader type's position in CardReaderType
        switch (deviceKind.ordinal()) {
            case 4:
                imageResource = R.drawable.shape_reader_roam_350;
                break;
            case 10:
                imageResource = R.drawable.shape_reader_spire;
                break;
            case 14:
            case 18:
            case 20:
            case 21:
            case 22:
                // Ordinals 14, 18, 20, 21 and 22 give two ids: the reader drawable first, then the
                // card drawable added below.
                imagePaths.add(R.drawable.shape_reader_wangpos);
                imageResource = R.drawable.shape_card_wangpos;
                break;
            case 19:
                imagePaths.add(R.drawable.shape_reader_softpos);
                imageResource = R.drawable.shape_card_softpos;
                break;
            default:
                // Any ordinal not listed, for example 0, gets only the roam 750 image.
                imageResource = R.drawable.shape_reader_roam_750;
                break;
        }

        imagePaths.add(imageResource);
        return imagePaths;
    }
}
