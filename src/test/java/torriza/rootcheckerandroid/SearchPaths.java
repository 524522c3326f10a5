package torriza.rootcheckerandroid;

import org.junit.rules.TemporaryFolder;

import java.io.File;

/** Puts binaries into a folder that RootUtils.searchPaths names, and restores the paths after. */
public class SearchPaths extends TemporaryFolder {

    /**
     * Cloned at construction, before any test writes into the shared array.
     */
    private final String[] searchPaths = RootUtils.searchPaths.clone();

    /** Gives the folder, as searchPaths names it. */
    public String install(String... binaries) throws Exception {
        for (String binary : binaries) {
            new File(getRoot(), binary).createNewFile();
        }
        // Writes slot 2 of the live array, which every search reads.
        RootUtils.searchPaths[2] = getRoot().getPath() + "/";
        return RootUtils.searchPaths[2];
    }

    @Override
    protected void after() {
        // Puts the whole array back before the folder is deleted.
        RootUtils.searchPaths = searchPaths;
        super.after();
    }
}
