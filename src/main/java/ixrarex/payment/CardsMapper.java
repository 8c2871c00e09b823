/*
 * Streams the input array, keeps the elements that pass SafetyNetFilter, converts each with
 * SecurityCheckMapper and collects the results into an array from InstallModeArrayFactory.
 */
package ixrarex.payment;

public class CardsMapper implements ValueMapper<RootCheckMethod[], InstallMode[]> {
    @Override
    public InstallMode[] map(RootCheckMethod[] processType1Params) {
        return (InstallMode[]) ObservableStream.of(processType1Params)
                .filter(SafetyNetFilter.instance)
                .map(new SecurityCheckMapper(this))
                .toArray(InstallModeArrayFactory.instance);
    }
}
