package unnamed

// Names of other parts that the Compose-UI part needed (issue 5); the lead keeps the owner's declaration at merge.

