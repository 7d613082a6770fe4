/*
 * Base for traffic-usage fragments, whose subclasses must implement render.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import com.elbebex.mastersim.base.fragment.BaseV4Fragment;

public abstract class TrafficUsageFragment extends BaseV4Fragment {
  public abstract void render();
}
