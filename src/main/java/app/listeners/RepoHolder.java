package app.listeners;

import com.valviria.sarasys.Repora;

/**
 * Holds a reference to a {@link Repora} activity.
 */
public final class RepoHolder {
    public final Repora repo;

    public RepoHolder(Repora repo) {
        this.repo = repo;
    }
}
