package nl.elmetor.mostsport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import nl.elmetor.mostsport.fragments.BaseFragment;
import nl.elmetor.mostsport.fragments.MoremFragment;
import nl.elmetor.mostsport.fragments.MoremTopFragment;
import nl.elmetor.mostsport.fragments.PostFragment;

/**
 * Shows the latest or the top posts, and a post on top of them when a row is tapped.
 */
public class MainActivity extends FragmentActivity implements BaseFragment.CallbackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.latest).setOnClickListener(v -> showList(new MoremFragment()));
        findViewById(R.id.top).setOnClickListener(v -> showList(new MoremTopFragment()));
        if (savedInstanceState == null) {
            showList(new MoremFragment());
        }
    }

    @Override
    public void onItemClick(final int postId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, PostFragment.newInstance(postId))
                .addToBackStack(null)
                .commit();
    }

    /**
     * An open post is closed first, so that back never brings it over the other list.
     */
    private void showList(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.container, fragment).commit();
    }
}
